package com.alnonix.downlodo;

import com.alnonix.downlodo.utils.AppUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The Class MyFirebaseMessagingService, Receive push notifications from the FIREBASE and shows them as notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Override to handle any incoming messages sent by FIREBASE to the current device.
     *
     * @param remoteMessage the remote message : Object representing the message received from FIREBASE.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The sender is logged for every message, before the payload is checked.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null)
            return;

        //Calling method to generate notification for local processing 

        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
		sendNotification(remoteMessage.getNotification().getBody());
    }

    /**
     * Handle a push notification for local processing: shows it as a local notification opening MainActivity
     *
     * @param messageBody the message body: push notification body
     */
    private void sendNotification(String messageBody) {
        //intent for MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // If a MainActivity already exists, it is brought forward and the activities above it are
        // cleared, rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once. Request code 0 is shared by every
        // push.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The title is fixed, and only the message body comes from the push. Auto-cancel removes
        // the notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, AppUtils.channel(this))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Firebase Push Notification")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed id 0 means each new push replaces the previous notification instead of
            // adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
