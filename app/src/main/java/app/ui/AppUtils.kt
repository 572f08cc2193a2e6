package app.ui

import java.math.BigDecimal

/**
 * Price formatting of the shop lists.
 */
class AppUtils {

    /**
     * Cents to yuan with two decimals, e.g. 1990 gives "19.90".
     */
    fun centsToYuan(cents: Int): String {
        return BigDecimal.valueOf(cents.toLong(), 2).toPlainString()
    }
}
