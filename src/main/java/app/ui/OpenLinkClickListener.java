/*
 * On click, closes the dialog if it is open, then asks the system to view the address in
 * AdConfig.url so any app that handles that link can open it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.one24apkguide.MainActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public OpenLinkClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The address is read at click time, so a value written from the loaded config is the one
        // used.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.url)));
    }
}
