/*
 * Runnable for a failed download: it dismisses the progress dialog, then shows a short toast made
 * of a fixed prefix followed by the error message.
 */
package app.apps;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elrodex.youliao.yyb.ApplyFragment;

public final class ApplyDownloadFailedRunnable implements Runnable {
    public final String errorMessage;
    public final ProgressDialog progressDialog;
    public final ApplyFragment fragment;

    public ApplyDownloadFailedRunnable(ProgressDialog progressDialog, ApplyFragment fragment, String errorMessage) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        this.progressDialog.dismiss();
        // The context is read when run executes; a null message still concatenates, as the text
        // null.
        Toast.makeText(this.fragment.getContext(), "\u4e0b\u8f7d\u5931\u8d25" + this.errorMessage, Toast.LENGTH_SHORT).show();
    }
}
