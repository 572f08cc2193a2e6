/*
 * Stateless helpers that read device identifiers and build details: IMEI, IMSI, Wi-Fi MAC address,
 * Android ID, manufacturer and model, plus a check for whether a package is installed. The IMEI,
 * IMSI and MAC readers return "" or "Unknown" when a permission is missing or the lookup fails.
 * Every method is independent and can be called in any order.
 */
package app.apps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.net.NetworkInterface
import java.util.Collections

/**
 * @Description 设备信息
 */
object DeviceUtil {

    /**
     * 获取 IMEI
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The deviceId is read only when READ_PHONE_STATE is granted and the API level is at most
        // 28 (P); in every other case the result is "".
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            manager.deviceId else ""
    }

    /**
     * 获取 MAC 地址
     */
    @JvmStatic
    fun getMacAddress(): String {
        try {
            // Collections.list turns the platform Enumeration into a List. Any exception here,
            // such as a SocketException, is caught below.
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in interfaces) {
                // Only the interface named wlan0 counts, and the name match ignores case.
                if (!"wlan0".equals(nif.name, ignoreCase = true)) continue

                val macBytes: ByteArray? = nif.hardwareAddress
                if (macBytes != null && macBytes.isNotEmpty()) {
                    val buf = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so six bytes
                        // give 18 characters before the trimming below.
                        buf.append(String.format("%02X:", b))
                    }
                    if (buf.isNotEmpty()){
                        // Removes the trailing colon, leaving 17 characters for a six-byte
                        // address.
                        buf.deleteCharAt(buf.length - 1)
                    }
                    return buf.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no wlan0 interface has a non-empty hardware address, or when enumeration
        // throws.
        return "Unknown"
    }

    /**
     * 读取设备厂商
     */
    @JvmStatic
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 读取设备机型
     */
    @JvmStatic
    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * 获取系统 ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String {
        return Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取 IMSI
     */
    fun getImsi(context: Context): String {
        var imsi = ""
        try {
            // Without the permission, the method returns "" before touching TelephonyManager.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return imsi
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null subscriberId becomes "". An exception leaves imsi as "", and that is what is
            // returned.
            imsi = tm.subscriberId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imsi
    }

    /**
     * 判断应用是否已经安装
     */
    fun isPackageInstalled(context: Context, pkg: String): Boolean {
        val manager = context.packageManager
        // Loads every installed package on each call, then does a linear search that is true only
        // for an exact name match.
        val installedPackages = manager.getInstalledPackages(0)
        val packageNames = ArrayList<String>()
        for (packageInfo in installedPackages) {
            packageNames.add(packageInfo.packageName)
        }
        return packageNames.contains(pkg)
    }
}
