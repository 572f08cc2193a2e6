/*
 * Holds an access token, a refresh token and a date string for each, as a Serializable data class.
 */
package app.model

import java.io.Serializable

data class RefreshToken(
        var access_token: String,
        var refresh_token: String,
        var token_date: String,
        var refresh_token_date: String
) : Serializable {
    /**
     * The output holds both token values in full.
     */
    override fun toString(): String {
        return "RefreshTokenBean(access_token=$access_token, refresh_token=$refresh_token, token_date=$token_date, refresh_token_date=$refresh_token_date)"
    }
}
