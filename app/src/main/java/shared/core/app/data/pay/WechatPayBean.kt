package shared.core.app.data.pay

import java.io.Serializable

/**
 * A WeChat prepay order: the fields of the SDK's PayReq.
 */
class WechatPayBean : Serializable {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
