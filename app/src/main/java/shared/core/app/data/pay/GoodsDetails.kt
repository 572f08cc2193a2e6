package shared.core.app.data.pay

import java.io.Serializable

/**
 * The VIP goods on sale; prices are in cents.
 */
class GoodsDetails : Serializable {
    var goods: List<GoodsItem>? = null

    class GoodsItem(
        var id: Int?,
        var desc: String?,
        var price: Int?,
        var actualPrice: Int?,
        var payPercentage: Int?
    ) : Serializable
}
