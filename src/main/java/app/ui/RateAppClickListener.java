package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.one24apkguide.MainActivity;

import java.util.Objects;

public final class RateAppClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity act = this.activity;
        Dialog d = this.dialog;
        int flag = MainActivity.initialState;
        Objects.requireNonNull(act);
        // The dialog is closed before leaving for the store page.
        if (d.isShowing()) {
            d.dismiss();
        }
        // Opens the Play Store details page for this app's own package name.
        act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName())));
    }
}
