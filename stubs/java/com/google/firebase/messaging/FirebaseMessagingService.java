// Stand-in for Firebase Cloud Messaging's service: the push server can't be had here.
// A plain Service: whoever stands for the push server, a test or the start, calls
// onMessageReceived with the message it delivers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
