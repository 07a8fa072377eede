package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.app.one24apkguide.SplashActivity;

import java.util.Objects;

public final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final SplashActivity splashActivity;

    public ExitDialogClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        Activity act = this.splashActivity;
        int flag = SplashActivity.initialState;
        Objects.requireNonNull(act);
        // Any button dismisses the dialog and then finishes the splash activity.
        dialog.dismiss();
        act.finish();
    }
}
