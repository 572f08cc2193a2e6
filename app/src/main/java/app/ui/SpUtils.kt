package app.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store on the shared preferences file "SpUtil". context is set by the application
 * before the first instance() call. Every put is applied at once through the one cached editor.
 */
class SpUtils private constructor(private val appContext: Context) {

    private val preferences: SharedPreferences =
        appContext.getSharedPreferences("SpUtil", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor = preferences.edit()

    fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * A null value removes the key, so a later read gets the default.
     */
    fun put(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    /**
     * A null value removes the key, so a later read gets the default.
     */
    fun put(key: String, value: Int?) {
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putInt(key, value)
        }
        editor.apply()
    }

    fun put(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun getString(key: String, defValue: String): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    companion object {
        lateinit var context: Context

        private var spUtils: SpUtils? = null

        /**
         * The store of the current context; it is made again when the application sets another
         * context.
         */
        @Synchronized
        fun instance(): SpUtils {
            val current = spUtils
            if (current != null && current.appContext === context) {
                return current
            }
            return SpUtils(context).also { spUtils = it }
        }
    }
}
