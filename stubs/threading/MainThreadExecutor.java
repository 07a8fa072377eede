// Stand-in for the ad SDK that loads ads.cache: runs work on the main thread's looper.
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {

    public static void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
