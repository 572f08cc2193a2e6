/*
 * Serializable reply with a single nullable integer, ret.
 */
package app.apps

import java.io.Serializable

class ReportResponse : Serializable {

    var ret: Int? = null
}
