/*
 * Builds an AdMob banner for a given layout: the two-argument overload passes the standard banner
 * size, and the three-argument one creates the view, sets size and unit id, adds it to the layout,
 * then requests an ad.
 */
package com.alnonix.downlodo.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob's ids (placeholders) and its banner.
 */
public class AdmobAds {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public static void loadBanner(Activity activity, LinearLayout layout) {
        loadBanner(activity, layout, AdSize.BANNER);
    }

    public static void loadBanner(Activity activity, LinearLayout layout, AdSize size) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(AD_UNIT_ID);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
