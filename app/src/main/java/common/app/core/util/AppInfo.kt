package common.app.core.util

import android.os.Build
import com.ipm.nowm.base.BaseApp

/**
 * Facts about the app and the device.
 */
object AppInfo {

    object Device {
        /**
         * The app's version name.
         */
        fun version(): String {
            val app = BaseApp.app
            return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        }

        /**
         * The device brand, as Build.BRAND gives it.
         */
        fun brand(): String = Build.BRAND
    }
}
