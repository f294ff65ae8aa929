package com.alnonix.downlodo;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The Class MyFirebaseInstanceIDService receives Firebase registration token refreshes.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * The Constant TAG.
     */
    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the registration token was refreshed; logs the new token.
     */
    @Override
    public void onTokenRefresh() {
        // The token can be null if none is available yet. Here it is only written to the debug
        // log.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
    }

    /**
     * Placeholder for sending the token to a server; does nothing.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }
}
