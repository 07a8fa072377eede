/*
 * Handles the splash error dialog's button: any button closes the dialog and then finishes the
 * splash activity, whatever option value arrives.
 */
package app.ui;

import android.content.DialogInterface;

import com.app.one24apkguide.SplashActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity splashActivity;

    public ExitDialogClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        dialog.dismiss();
        splashActivity.finish();
    }
}
