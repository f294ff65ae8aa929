/*
 * Static helpers for unit conversion, text sharing and notifications, where showNotification
 * builds on channel for its channel id.
 */
package com.alnonix.downlodo.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Small helpers shared by the app's screens.
 */
public class AppUtils {

    public static float pixelsToDp(int pixels, Context context) {
        // Divides by screen density: 300 pixels at density 2.0 are 150 dp.
        return pixels / context.getResources().getDisplayMetrics().density;
    }

    public static void shareText(String text, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title wraps the send intent.
        context.startActivity(Intent.createChooser(share, null));
    }

    /**
     * Creates, on API 26 and up, the channel that the app's notifications are posted on, and returns its id.
     */
    public static String channel(Context context) {
        // Channels exist only from API 26, so older versions skip creation but still get the id,
        // which NotificationCompat ignores there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("downlodo", "Downlodo", NotificationManager.IMPORTANCE_DEFAULT));
        return "downlodo";
    }

    /**
     * Posts a notification whose tap opens the given activity.
     */
    public static void showNotification(String title, String text, int icon, Context context, Class<?> activity) {
        // Request code 0 with an equal intent reuses one PendingIntent per target activity.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, activity), 0);
        // Every notification uses id 1, so a new one replaces the one shown before.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel(context))
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(open);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
