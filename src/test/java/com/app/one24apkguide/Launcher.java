/*
 * Runs the app screen by screen in Robolectric and prints what each screen shows. The config.url
 * system property can override the config URL, and PicassoProvider is set up so image loading can
 * initialize. Starting at SplashActivity, each screen gets about 2 s of real time and 10 s of
 * looper time. Its visible text, images and showing dialogs are then printed, and the activity it
 * started, if any, is built from that intent.
 */
package com.app.one24apkguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AdConfig;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its host does: mvn test -Dtest=Launcher -Dconfig.url=URL */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        AdConfig.configUrl = System.getProperty("config.url", AdConfig.configUrl);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            Activity shown = screen;
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            System.out.println("== " + shown.getLocalClassName() + ": " + shown.getTitle() + (shown.isFinishing() ? " (finished)" : ""));
            print(shown.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("  dialog:");
                    print(dialog.getWindow().getDecorView());
                }
            }
            // Clears the dialog record so the next screen prints only its own dialogs.
            ShadowDialog.reset();
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Only the first started activity is followed; the loop ends when a screen starts
            // none.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  image " + (((ImageView) view).getDrawable() != null ? "shown" : "empty"));
        }
        // Recurses into visible children only, so hidden or gone views and their subtrees are
        // skipped; the loop condition also stops at views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                print(child);
            }
        }
    }
}
