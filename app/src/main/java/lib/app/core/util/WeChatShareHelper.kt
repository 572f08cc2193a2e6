/*
 * Builds a web-page share for a WeChat chat. It registers a fresh IWXAPI for the given app id and
 * stops with a toast when WeChat is missing. Otherwise it wraps the URL, title, description and a
 * scaled icon into a SendMessageToWX request and sends it.
 */
package lib.app.core.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares a web page to a WeChat chat.
 */
object WeChatShareHelper {

    /**
     * WeChat refuses thumbnails over 32 KB, so the icon is scaled down to this size first.
     */
    private const val THUMB_SIZE = 120

    fun share(context: Context?, appId: String, url: String, title: String, desc: String, icon: Bitmap) {
        // With a null context nothing is shared, and no toast is shown.
        if (context == null) {
            return
        }
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val message = WXMediaMessage(webpage)
        message.title = title
        message.description = desc
        // The icon becomes a THUMB_SIZE square whatever its shape.
        message.setThumbImage(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true))

        val req = SendMessageToWX.Req()
        // The time suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        // WXSceneSession sends to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
