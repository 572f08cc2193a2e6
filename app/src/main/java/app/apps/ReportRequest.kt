/*
 * Serializable, mutable payload for reporting app events: a head with the client IP and terminal
 * identifiers, and a body with channel and source plus a list of per-app records. Nested classes
 * are Serializable too, so the whole tree serializes together. Every field starts null except
 * appList, so callers fill it by assignment.
 */
package app.apps

import java.io.Serializable

class ReportRequest : Serializable {

    var head: RequestHead? = null
    var body: ReportBody? = null

    class RequestHead : Serializable {

        var client_ip: String? = null // ip地址
        var terminal: TerminalInfo? = null

        class TerminalInfo : Serializable {

            var androidId: String? = null
            var imei: String? = null // 移动设备识别码(IMEI)
            var oaid: String? = null
            var macAddress: String? = null // mac地址
            var mode: String? = null // 机型
            var manufacture: String? = null // 厂商
        }
    }

    class ReportBody : Serializable {

        /**
         * Starts as an empty ArrayList rather than null, so records can be appended at once; being
         * a var, the whole list can also be replaced.
         */
        var appList: MutableList<AppInfo> = ArrayList()
        var channelNo: String? = null // 渠道号
        var reportSource: String? = null // 来源

        class AppInfo : Serializable {

            var clickType: Int? = null
            var apkId: String? = null
            var recommendId: String? = null
            var appId: String? = null
            var source: String? = null // 上报来源
            var channelId: String? = null
            var dataAnalysisId: String? = null
            var interfaceName: String? = null // 上报来源名称
            var imsi: String? = null
            /**
             * Boxed Long, so a missing time stays null instead of defaulting to zero.
             */
            var operateTime: Long? = null // 操作时间
            var versionCode: String? = null // 版本号
            var macAddr: String? = null // mac地址
            var wifiSsid: String? = null // wifi ssid
            var packageName: String? = null // 包名
            var lastInterfaceName: String? = null // 上一个上报来源名称
            var imei: String? = null // 移动设备识别码(IMEI)
            var wifiBssid: String? = null // wifi bssid
            var routeId: String? = null
            var hostVersionCode: Int? = null // 母包版本号
        }
    }
}
