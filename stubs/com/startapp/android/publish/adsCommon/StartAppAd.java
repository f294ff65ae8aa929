// Stand-in for the StartApp SDK's interstitial: it remembers that it was loaded; showing displays
// nothing and uses the ad up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode { AUTOMATIC }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        loaded = true;
    }

    public boolean showAd() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    public void onBackPressed() {
    }
}
