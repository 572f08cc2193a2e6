/*
 * Holds a user's account, profile, balance, sign-in and VIP fields as mutable properties in one
 * Serializable object.
 */
package app.user

import java.io.Serializable

class UserInfo : Serializable {
    var alipayId: String? = null
    var appId: Int? = null
    var cashBalance: Int? = null
    var city: String? = null
    var country: String? = null
    var authorizationCode: String? = null
    var createTime: String? = null
    var createTimeTimestamp: String? = null
    var headUrl: String? = null
    var invitationCode: String? = null
    var nickName: String? = null
    var openId: String? = null
    /**
     * Typed Any? so the phone number keeps whatever form it was assigned in.
     */
    var phoneNum: Any? = null
    var pointBalance: Int? = null
    var province: String? = null
    var rank: Int? = null
    var remark: String? = null
    var sex: Int? = null
    var signSerialDay: Int? = null
    var status: String? = null
    var userId: Int? = null
    var userType: Int? = null
    var updateTime: String? = null
    /**
     * This is the only non-null field, and it starts at 0 until a value is set.
     */
    var vipExpireDate: Long = 0
    var vipGrade: Int? = null
    var token: String? = null
    var unionId: String? = null
}
