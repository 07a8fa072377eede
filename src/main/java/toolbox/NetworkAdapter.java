package toolbox;

import android.content.Context;

import java.io.File;

/**
 * Gives the network layer the app's folder for cached responses.
 */
public class NetworkAdapter {
    public final File cacheDir;

    public NetworkAdapter(Context context) {
        // A subfolder of the app cache, which the system may clear; put recreates it.
        cacheDir = new File(context.getCacheDir(), "network");
    }
}
