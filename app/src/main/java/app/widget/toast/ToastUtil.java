package app.widget.toast;

import android.widget.Toast;

import com.ipm.nowm.base.BaseApp;

/**
 * Short toasts on the application context, so any screen or helper can show one.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String message) {
        Toast.makeText(BaseApp.instance, message, Toast.LENGTH_SHORT).show();
    }
}
