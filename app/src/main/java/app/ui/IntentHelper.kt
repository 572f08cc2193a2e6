package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a screen by its class. The bundle, when given, is copied into the intent's extras.
 */
class IntentHelper {

    fun start(context: Context, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
