package com.alnonix.downlodo.ads;

/**
 * StartApp's app id (placeholder).
 */
public class StartAppIds {
    public static final String APP_ID = "000000000";
}
