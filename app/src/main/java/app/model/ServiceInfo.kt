/*
 * Holds contact details as non-null strings: an office name, two QR code values, a phone number
 * and two URLs, as a Serializable data class.
 */
package app.model

import java.io.Serializable

data class ServiceInfo(
        val officeName: String,
        val officeQRCode: String,
        val wxQRCode: String,
        val phone: String,
        val wxUrl: String,
        val officeUrl: String
) : Serializable {
    override fun toString(): String {
        return "ServiceBean(officeName=$officeName, officeQRCode=$officeQRCode, wxQRCode=$wxQRCode, phone=$phone, wxUrl=$wxUrl, officeUrl=$officeUrl)"
    }
}
