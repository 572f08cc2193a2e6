package app.main.core.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Storage permission for saving into the gallery. From Android 10 on, the gallery takes new
 * files without it; before that the write permission is needed.
 */
class PermissionHelper private constructor() {

    interface Callback {
        fun onGranted()
    }

    /**
     * Runs callback.onGranted() when saving is allowed. Otherwise asks the user for the
     * permission; once granted, the next tap saves.
     */
    fun request(activity: Activity, callback: Callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.onGranted()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE
            )
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001

        private var helper: PermissionHelper? = null

        @Synchronized
        fun getInstance(): PermissionHelper {
            if (helper == null) {
                helper = PermissionHelper()
            }
            return helper!!
        }
    }
}
