package app.ui;

import android.app.Dialog;
import android.view.View;

import com.app.one24apkguide.MainActivity;

public final class DialogDismissListener implements android.view.View.OnClickListener {

    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every variant takes the same path.
        switch (variant) {
            case 0: {
                Dialog d = this.dialog;
                int flag = MainActivity.initialState;
                // Dismisses only if the dialog is still showing.
                if (d.isShowing()) {
                    d.dismiss();
                }
                return;
            }
            default: {
                Dialog d = this.dialog;
                int flag = MainActivity.initialState;
                if (d.isShowing()) {
                    d.dismiss();
                }
                return;
            }
        }
    }
}
