package app.ui

import android.net.Uri

/**
 * Tells whether a share link comes from a short-video platform whose videos the parse service can
 * take the watermark off. A link matches when its host is one of the hosts below or a subdomain
 * of one.
 */
object WatermarkChecker {

    private val supportedHosts = listOf(
        "douyin.com", "iesdouyin.com",
        "kuaishou.com", "kuaishouapp.com", "gifshow.com", "chenzhongtech.com",
        "xiaohongshu.com", "xhslink.com",
        "weibo.com", "weibo.cn",
        "bilibili.com", "b23.tv",
        "ixigua.com", "toutiao.com",
        "pipix.com", "huoshan.com",
        "weishi.qq.com", "izuiyou.com",
        "haokan.baidu.com"
    )

    fun isSupported(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return supportedHosts.any { host == it || host.endsWith(".$it") }
    }
}
