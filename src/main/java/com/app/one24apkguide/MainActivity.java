/*
 * Shows the main screen: a navigation drawer tied to the toolbar, a banner ad from the network
 * picked by AdConfig.adNetwork, an optional promotion dialog for another app, a rate-app dialog
 * and an action button. Pressing the button shows a non-cancelable loading dialog and asks the
 * same network for an interstitial; listeners built with this activity handle the result, and
 * openHome hides the loading dialog and starts HomeActivity. Only adNetwork values 0 and 1 are
 * handled, so any other value shows no banner and leaves the button inert. Pause and resume are
 * always forwarded to IronSource.
 */
package com.app.one24apkguide;

import app.ui.AdConfig;
import app.ui.BannerAdsListener;
import app.ui.DialogDismissListener;
import app.ui.FullScreenAdLoadCallback;
import app.ui.InterstitialAdsListener;
import app.ui.OpenLinkClickListener;
import app.ui.RateAppClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import compat.CompatActivity;
import compat.DrawerToggle;

import graphics.ArrowDrawable;

import java.util.ArrayList;

public class MainActivity extends CompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field because onBackPressed needs it to close the drawer before leaving.
     */
    public DrawerLayout drawerLayout;
    /**
     * Shown while an interstitial loads; openHome is where it is dismissed.
     */
    public Dialog loadingDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself; only with the drawer shut does the
        // dispatcher handle back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            onBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        DrawerToggle actionBarDrawerToggle = new DrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The listener list is created on first use, so adding the toggle never meets a null list.
        if (drawerLayout.listeners == null) {
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(actionBarDrawerToggle);

        // Bring the toggle's arrow and content description in line with the drawer's current state
        if (actionBarDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // 1.0 puts the slider at its open end and 0.0 at its closed end, matching the drawer
            // as it is now; a drawer that starts shut gives 0.0.
            actionBarDrawerToggle.setPosition(1.0F);
        } else {
            actionBarDrawerToggle.setPosition(0.0F);
        }
        ArrowDrawable slider = actionBarDrawerToggle.slider;
        // The description says what a tap will do, so an open drawer gets the close text and a
        // shut one the open text.
        int contentDescriptionRes = actionBarDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                ? actionBarDrawerToggle.closeDescriptionRes
                : actionBarDrawerToggle.openDescriptionRes;
        // The flag keeps the warning to once per toggle; since a new toggle is built on each
        // onCreate, each creation logs it at most once.
        if (!actionBarDrawerToggle.warnedForDisplayHomeAsUp && !actionBarDrawerToggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedForDisplayHomeAsUp = true;
        }
        // Installing the slider as the toolbar's up indicator is what makes the toggle visible.
        actionBarDrawerToggle.activityImpl.setActionBarUpIndicator(slider, contentDescriptionRes);

        loadingDialog = new Dialog(this);
        // Not cancelable, so back or an outside tap cannot hide it while an interstitial loads.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);

        // 0 gives an AdMob banner and 1 an IronSource banner; other values add nothing.
        switch (AdConfig.adNetwork) {
            case 0:
                LinearLayout linearLayout = findViewById(R.id.banner_layout);
                AdView adView = new AdView(MainActivity.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdConfig.admobBannerId);
                AdRequest adRequest = new AdRequest.Builder().build();
                // If loadAd throws, the stack trace is printed and the view is never added to the
                // layout.
                try {
                    adView.loadAd(adRequest);
                    linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Only the banner unit is set up here; the interstitial unit is set up each time
                // the button is pressed.
                IronSource.init(this, AdConfig.ironSourceAppKey, IronSource.AD_UNIT.BANNER);
                LinearLayout container = findViewById(R.id.banner_layout);
                IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
                // Index 0 places the banner ahead of any child already in the container.
                container.addView(banner, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The listener is attached before loadBanner so it is in place for that load's
                // events.
                banner.setBannerListener(new BannerAdsListener(this, banner, container));
                IronSource.loadBanner(banner, AdConfig.ironSourceBannerPlacement);
                break;
        }

        if (AdConfig.popAdsEnabled) {
            boolean appInstalledOrNot;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // promotion below is shown only when that app is not installed.
                getPackageManager().getPackageInfo(AdConfig.popAdsPackageName, 0);
                appInstalledOrNot = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalledOrNot = false;
            }
            if (!appInstalledOrNot && AdConfig.popAdsEnabled) {
                Dialog dialog = new Dialog(this);
                // getWindow can return null, so the transparent background is set only when a
                // window exists, leaving just the layout's own drawing visible.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.layout_pop_ads);
                ImageView imageView = dialog.findViewById(R.id.image_view_pop_ads);
                TextView textViewAppName = dialog.findViewById(R.id.text_view_pop_ads_name);

                // Lazily create the shared image loader instance
                Picasso picasso = Picasso.get();
                String imageUrl = AdConfig.popAdsImageUrl;
                RequestCreator requestCreator;
                // popAdsImageUrl must be null or hold non-space text: null loads a null Uri, while
                // a blank value such as "  " throws IllegalArgumentException out of onCreate.
                if (imageUrl == null) {
                    requestCreator = picasso.load((Uri) null);
                } else {
                    if (imageUrl.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    Uri uri = Uri.parse(imageUrl);
                    requestCreator = picasso.load(uri);
                }
                // Picasso fetches the image asynchronously into the view, and no completion
                // callback is given.
                requestCreator.into(imageView, null);

                textViewAppName.setText(AdConfig.popAdsName);
                dialog.findViewById(R.id.image_view_pop_ads_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.findViewById(R.id.button_pop_ads_get_now).setOnClickListener(new OpenLinkClickListener(this, dialog));
                dialog.show();
            }
        }

        // Built and shown on every onCreate, after the promotion dialog, so it sits on top when
        // both appear; unlike the loading dialog it can be cancelled.
        Dialog dialogRateApp = new Dialog(this);
        dialogRateApp.setCancelable(true);
        if (dialogRateApp.getWindow() != null) {
            dialogRateApp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogRateApp.setContentView(R.layout.dialog_rate);
        dialogRateApp.findViewById(R.id.text_view_rate_yes).setOnClickListener(new RateAppClickListener(this, dialogRateApp));
        dialogRateApp.findViewById(R.id.text_view_rate_no).setOnClickListener(new DialogDismissListener(dialogRateApp, 1));
        dialogRateApp.show();

        final Button button1 = findViewById(R.id.button_1);
        button1.setText(AdConfig.actionButtonText);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (AdConfig.adNetwork) {
                    case 0:
                        // The loading dialog goes up before the request so it covers the wait; the
                        // load callback gets this activity so it can carry on from the result.
                        loadingDialog.show();
                        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(MainActivity.this, AdConfig.admobInterstitialId, interstitialAdRequest, new FullScreenAdLoadCallback(MainActivity.this));
                        break;
                    case 1:
                        loadingDialog.show();
                        // Each press initialises IronSource for interstitials and swaps in a new
                        // interstitial listener before loading.
                        IronSource.init(MainActivity.this, AdConfig.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
                        IronSource.setInterstitialListener(new InterstitialAdsListener(MainActivity.this));
                        IronSource.loadInterstitial();
                        break;
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly so callback classes holding a MainActivity can call
     * it; the dismiss runs only while the dialog is showing, so a call with it already hidden just
     * starts HomeActivity.
     */
    public static void openHome(MainActivity activity) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource gets pause and resume whatever the ad network setting, including when AdMob
        // is in use.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

}
