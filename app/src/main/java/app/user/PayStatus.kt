/*
 * Serializable holder of a single mutable isPay boolean flag.
 */
package app.user

import java.io.Serializable

class PayStatus(var isPay: Boolean) : Serializable {
}
