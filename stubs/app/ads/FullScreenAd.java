package ads;

import android.util.Log;

/**
 * Stand-in for a full-screen ad network's SDK, which cannot be had here. It reaches no network:
 * load() is ready at once, and show() only logs the showing and counts it.
 */
public class FullScreenAd {
    private static int shownCount;
    private boolean loaded;

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shownCount++;
        Log.i("FullScreenAd", "full-screen ad shown, " + shownCount + " in all");
    }

    public static int getShownCount() {
        return shownCount;
    }
}
