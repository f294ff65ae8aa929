package com.alnonix.downlodo.ads;

/**
 * Facebook Audience Network's placement ids (placeholders).
 */
public class FacebookAds {
    public static final String BANNER_PLACEMENT_ID = "000000000000000_000000000000000";
    public static final String INTERSTITIAL_PLACEMENT_ID = "000000000000000_000000000000001";
}
