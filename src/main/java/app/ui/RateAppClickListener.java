/*
 * On click, closes the dialog if it is open and opens the app store listing for this app.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.one24apkguide.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The listing address ends with the running package name, so it follows the build's
        // application id without hard-coding it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
