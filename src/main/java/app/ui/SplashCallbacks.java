/*
 * Receives the outcome of the splash screen's config load. A successful response is copied into
 * AdConfig's public fields by reflection, then the main activity starts and the splash screen
 * closes. An error during that copy, or one reported through onExit, shows a non-cancelable dialog
 * whose button finishes the splash screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.app.one24apkguide.MainActivity;
import com.app.one24apkguide.R;
import com.app.one24apkguide.SplashActivity;

import app.adflow.AdFlowContract;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class SplashCallbacks implements AdFlowContract.ExitCallback, AdFlowContract.LoadCallback {
    public final SplashActivity splashActivity;

    public SplashCallbacks(SplashActivity splashActivity, int variant) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onLoad(JSONObject response) {
        // Each key present in the config replaces the AdConfig field of the same name.
        try {
            for (Field field : AdConfig.class.getFields()) {
                String key = field.getName();
                if (!response.has(key)) {
                    continue;
                }
                // Int and boolean fields are read with the matching JSON getter, and every other
                // field is set from getString. A JSON value of the wrong kind, or a field of some
                // other type, throws and leads to onExit.
                if (field.getType() == int.class) {
                    field.setInt(null, response.getInt(key));
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(null, response.getBoolean(key));
                } else {
                    field.set(null, response.getString(key));
                }
            }
        } catch (Exception e) {
            // Fields copied before the failing key keep their new values, and the dialog takes the
            // place of the move to the main activity.
            onExit(e);
            return;
        }
        // Reached only when every key present in the response was copied without error.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onExit(Exception error) {
        // Because the dialog cannot be cancelled, it stays up until its exit button is pressed.
        new AlertDialog.Builder(splashActivity)
                .setMessage(R.string.config_error)
                .setCancelable(false)
                .setPositiveButton(R.string.exit, new ExitDialogClickListener(splashActivity))
                .show();
    }
}
