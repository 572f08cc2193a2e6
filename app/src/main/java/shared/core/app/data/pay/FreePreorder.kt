package shared.core.app.data.pay

import java.io.Serializable

/**
 * The answer to taking a free course; the app reads none of its fields.
 */
class FreePreorder : Serializable
