// Stand-in for the Facebook Audience Network SDK's AdView: an empty banner view that remembers its load.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
