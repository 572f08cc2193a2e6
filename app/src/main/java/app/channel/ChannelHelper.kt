package app.channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel the app was built for.
 */
object ChannelHelper {

    /**
     * The manifest meta-data "CHANNEL" of the application; null when it is not set.
     */
    @JvmStatic
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString()
    }
}
