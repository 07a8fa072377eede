package compat;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's activities: a toolbar as the action bar, and the activity's default back.
 */
public class CompatActivity extends Activity {

    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher();

    /**
     * The activity is its own delegate.
     */
    public CompatActivity getDelegate() {
        return this;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Back always falls through to Activity's default handling.
     */
    public class BackDispatcher {
        public void onBackPressed() {
            CompatActivity.super.onBackPressed();
        }
    }
}
