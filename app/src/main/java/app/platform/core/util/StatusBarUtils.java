package app.platform.core.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar look.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Dark status bar icons on a light bar when {@code light}, light icons otherwise.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
