/*
 * Closes the given dialog when its view is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Both branches do the same thing, so the variant value does not change behaviour. The
        // isShowing check skips dismiss when the dialog is already closed.
        switch (variant) {
            case 0: {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
