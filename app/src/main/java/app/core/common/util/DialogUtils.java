package app.core.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import lib.app.core.util.WeChatHelper;

/**
 * Sharing to WeChat.
 */
public final class DialogUtils {
    /** Side of the shared thumbnail, in px. */
    private static final int THUMB_SIZE = 150;

    private DialogUtils() {
    }

    /**
     * Shares the web page {@code url} to a WeChat chat, with {@code title}, {@code text} and the
     * drawable {@code icon} as thumbnail. Does nothing without an activity.
     */
    public static void share(Activity activity, String title, String text, String url,
                             @DrawableRes int icon) {
        if (activity == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = text;
        Bitmap iconBitmap = BitmapFactory.decodeResource(activity.getResources(), icon);
        if (iconBitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(iconBitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatHelper.api.sendReq(req);
    }
}
