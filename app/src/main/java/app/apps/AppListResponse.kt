/*
 * Serializable model of one page of an app list. It holds the AppInfo records and a hasNext value.
 * Every property is nullable and starts as null. All but dataAnalysisId have private setters, so
 * outside code can read them but not assign them. AppListAdapter reads appName, pkgName, fileSize
 * and iconUrl from each record.
 */
package app.apps

import java.io.Serializable

class AppListResponse : Serializable {

    var appList: List<AppInfo>? = null
        private set

    /**
     * Kept as a nullable Int; the shown code never reads it.
     */
    var hasNext: Int? = null
        private set

    class AppInfo : Serializable {

        var apkId: String? = null
            private set

        var apkMd5: String? = null
            private set

        var apkUrl: String? = null
            private set

        var appId: String? = null
            private set

        var appName: String? = null
            private set

        var categoryId: String? = null
            private set

        var categoryName: String? = null
            private set

        var channelId: String? = null
            private set

        /**
         * The only property here with a public setter, so callers may assign it after the record
         * is built.
         */
        var dataAnalysisId: String? = null

        var ext: Int? = null
            private set

        /**
         * AppListAdapter treats this value as kilobytes and shows null as zero.
         */
        var fileSize: Int? = null
            private set

        var iconUrl: String? = null
            private set

        var logoUrl: String? = null
            private set

        var minSdkVersion: Int? = null
            private set

        var pkgBitType: Int? = null
            private set

        /**
         * AppListAdapter matches this against installed package names to pick its open or download
         * label.
         */
        var pkgName: String? = null
            private set

        var recommendId: String? = null
            private set

        var shortDesc: String? = null
            private set

        var source: String? = null
            private set

        var targetSdkVersion: Int? = null
            private set

        var totalDownloadTimes: String? = null
            private set

        var versionCode: String? = null
            private set

        var versionName: String? = null
            private set

    }
}
