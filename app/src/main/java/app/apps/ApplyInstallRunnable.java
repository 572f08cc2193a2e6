/*
 * Runnable that finishes an install step for an ApplyFragment. If the shared boolean flag is set
 * when it runs, it asks the fragment to install the APK at the stored path for the package, then
 * reports a click with the value 2 and the item position. The progress dialog is dismissed in both
 * cases.
 */
package app.apps;

import android.app.ProgressDialog;
import android.content.Context;

import com.elrodex.youliao.yyb.ApplyFragment;

import kotlin.jvm.internal.Ref;

public final class ApplyInstallRunnable implements Runnable {
    public final Ref.BooleanRef shouldInstall;
    public final ProgressDialog progressDialog;
    public final String pkgName;
    public final int position;
    public final String apkPath;
    public final ApplyFragment fragment;

    public ApplyInstallRunnable(Ref.BooleanRef shouldInstall, ApplyFragment fragment, String apkPath, String pkgName, int position, ProgressDialog progressDialog) {
        this.shouldInstall = shouldInstall;
        this.fragment = fragment;
        this.apkPath = apkPath;
        this.pkgName = pkgName;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // The flag is a shared Ref read only at run time, so a value set after construction still
        // decides the outcome.
        if (this.shouldInstall.element) {
            Context context = this.fragment.getContext();
            this.fragment.installApk(context, this.apkPath, this.pkgName);
            this.fragment.clickReport(2, this.position);
        }
        this.progressDialog.dismiss();
    }
}
