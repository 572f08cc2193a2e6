package shared.core.app.data.pay

import java.io.Serializable

/**
 * An Alipay prepay answer; the app reads none of its fields.
 */
class AliPayBean : Serializable
