package app.ui

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

/**
 * The device's own IP address, sent as client_ip with the app-store requests.
 */
object IpAddressUtil {

    /**
     * The first IPv4 address of an active interface other than loopback, or null when there is
     * none (no network).
     */
    fun getIpAddress(context: Context?): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }
}
