package app.ui;

import com.app.one24apkguide.SplashActivity;

import app.adflow.AdFlowContract;

/**
 * Serves as both the exit and load callback for the splash activity.
 */
public final class SplashCallbacks implements AdFlowContract.ExitCallback, AdFlowContract.LoadCallback {
    public final SplashActivity splashActivity;

    public SplashCallbacks(SplashActivity splashActivity, int initialState) {
        this.splashActivity = splashActivity;
    }
}
