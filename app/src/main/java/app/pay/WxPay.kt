/*
 * Starts a WeChat payment through the OpenSDK. The companion's pay copies its arguments into
 * PayParams held by a private WxPay instance. It then creates and registers an IWXAPI, stores it
 * in the shared api field, and sends a PayReq built from those params, but only when WeChat is
 * installed. Afterwards it always starts a new thread running WxLaunchRunnable.INSTANCE.
 */
package app.pay

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @Description 微信支付
 */
class WxPay private constructor(val params: PayParams) {

    /**
     * Each field maps one-to-one onto the same-named PayReq field in pay.
     */
    class PayParams {
        var appId: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var packageValue: String? = null
        var nonceStr: String? = null
        var timeStamp: String? = null
        var sign: String? = null
    }

    companion object {

        /**
         * Shared across all callers and replaced on every pay call.
         */
        var api: IWXAPI? = null

        fun pay(
            context: Context?,
            appId: String?,
            partnerId: String?,
            prepayId: String?,
            packageValue: String?,
            nonceStr: String?,
            timeStamp: String?,
            sign: String?
        ) {
            val payParams = PayParams()
            payParams.appId = appId
            payParams.partnerId = partnerId
            payParams.prepayId = prepayId
            payParams.packageValue = packageValue
            payParams.nonceStr = nonceStr
            payParams.timeStamp = timeStamp
            payParams.sign = sign
            val pay = WxPay(payParams)
            api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", false)
            // The app is registered under the same id it was created with, and this happens before
            // the installed check.
            api!!.registerApp("WECHAT_APP_ID")
            if (api != null) {
                // If WeChat is not installed, no request is sent and the caller gets no signal.
                if (api!!.isWXAppInstalled) {
                    val req = PayReq()
                    req.appId = pay.params.appId
                    req.partnerId = pay.params.partnerId
                    req.prepayId = pay.params.prepayId
                    req.packageValue = pay.params.packageValue
                    req.nonceStr = pay.params.nonceStr
                    req.timeStamp = pay.params.timeStamp
                    req.sign = pay.params.sign
                    api!!.sendReq(req)
                }
            }
            // Runs whether or not a PayReq was sent.
            Thread(WxLaunchRunnable.INSTANCE).start()
        }
    }
}
