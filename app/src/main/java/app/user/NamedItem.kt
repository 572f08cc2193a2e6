/*
 * Serializable pair of a mutable integer id and a mutable name.
 */
package app.user

import java.io.Serializable

class NamedItem(var id: Int, var name: String) : Serializable {
}
