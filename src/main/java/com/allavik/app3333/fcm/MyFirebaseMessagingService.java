/*
 * Turns FCM data messages into system notifications, an in-app broadcast or a saved ad setting,
 * chosen by the message's "type" field. onMessageReceived reads message, title, type, web_url and
 * image_url, and drops any message that has no title or no message. Type 6 only saves an ad type.
 * Type 4 first downloads a picture in SendNotificationTask and posts from its onPostExecute, while
 * other types go straight to sendNotification. sendNotification picks what a tap opens, takes the
 * next id from a counter kept in preferences, creates the channel on Android 8.0 and later, and
 * posts the notification.
 */
package com.allavik.app3333.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.allavik.app3333.Parser.AdUnitParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The type codes are compared with equals against the message's "type" value; a code with no
     * constant here, such as "5", opens MainActivity like type 1.
     */
    private String TYPE_APP_LAUNCH = "1";
    private String TYPE_URL_LAUNCH = "2";
    private String TYPE_ALERT_DIALOG = "3";
    private String TYPE_LARGE_NOTIFICATION = "4";
    private String TYPE_AD = "6";

    /**
     * Downloads the picture off the main thread, then posts from onPostExecute on the main thread.
     * A failed download gives null, and the notification is still posted.
     */
    public class SendNotificationTask extends AsyncTask<String, Void, Bitmap> {
        String imageUrl;
        String message;
        String title;
        String webUrl;

        public SendNotificationTask(String title, String message, String imageUrl, String webUrl) {
            this.title = title;
            this.message = message;
            this.imageUrl = imageUrl;
            this.webUrl = webUrl;
        }

        /**
         * Returns null on a malformed URL, on a network error, or when BitmapFactory cannot decode
         * the data.
         */
        protected Bitmap downloadBitmap() {
            try {

                URL url = new URL(imageUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                InputStream is = urlConnection.getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(is);
                is.close();
                urlConnection.disconnect();
                return myBitmap;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                // The type is fixed to large notification here, so a tap opens webUrl and the
                // picture style is used.
                sendNotification(title, message, TYPE_LARGE_NOTIFICATION, webUrl, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * synchronized so that two calls, one from the download task on the main thread and one direct
     * from onMessageReceived, cannot interleave their read, increment and save of the notification
     * id.
     */
    private synchronized void sendNotification(String title, String message, String type, String webUrl,
                                               Bitmap largeNotificationIcon) {
        Log.i("GCMPushReceiverService", ">>>show notification: " + type);
        // Default tap target, kept for any type code not matched by the branches below.
        Intent intent = new Intent(this, MainActivity.class);


        if (type.equals(TYPE_APP_LAUNCH)) {
            intent = new Intent(this, MainActivity.class);
        } else if (type.equals(TYPE_URL_LAUNCH)) {
            // Uri.parse throws on a null web_url; the caller catches this, and no notification is
            // shown.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));

        } else if (type.equals(TYPE_ALERT_DIALOG)) {
            // While Util.isApplicationBroughtToBackground returns false, the title and message go
            // out as a ACTION_SHOW_DIALOG broadcast and no notification is posted; otherwise a
            // notification that opens MainActivity is posted.
            if (!Util.isApplicationBroughtToBackground(this)) {
                Intent intent2 = new Intent();
                intent2.putExtra(AllConstants.TAG_TITLE, title);
                intent2.putExtra(AllConstants.TAG_MESSAGE, message);
                intent2.setAction(AllConstants.ACTION_SHOW_DIALOG);
                sendBroadcast(intent2);
                return;
            }
            intent = new Intent(this, MainActivity.class);

        } else if (type.equals(TYPE_LARGE_NOTIFICATION)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
        }

        // When MainActivity is already in the task, the activities above it are finished and it is
        // brought to the front instead of being started again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String CHANNEL_NAME = getString(R.string.channel_name);
        final String CHANNEL_ID = "my_channel_01";


        Log.i("GCMPushReceiverService", ">>>prepare notification object: ");
        // Notification ids rotate through 0..30
        int _notificationID = Preferences.loadInt(getApplicationContext(), Preferences.KEY_NOTIFICATION, 0);
        // Example: a stored 29 becomes 30 and is kept, while a stored 30 becomes 31 and wraps to
        // 0. With 31 ids in turn, a new notification replaces the one posted 31 notifications
        // before, if that one is still shown.
        _notificationID = _notificationID + 1;
        if (_notificationID > 30) {
            _notificationID = 0;
        }
        // The new id is saved before posting, so the next message gets the following id even if
        // posting below throws.
        Preferences.save(getApplicationContext(), Preferences.KEY_NOTIFICATION, _notificationID);
        // FLAG_ONE_SHOT lets this tap intent be sent only once; the notification id as request
        // code gives each shown notification a tap intent of its own.
        PendingIntent contentIntent = PendingIntent.getActivity(this, _notificationID,
                intent, PendingIntent.FLAG_ONE_SHOT);
        final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification my_notification = null;
        // Notification channels exist only from Android 8.0; creating a channel again with an
        // existing id does not reset the user's settings for it, so it is done on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.bell)
                    .setStyle(new Notification.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setChannelId(CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title);
            // The picture style replaces the big-text style set above, and the same bitmap also
            // serves as the large icon.
            if (type.equals(TYPE_LARGE_NOTIFICATION)) {
                builder.setLargeIcon(largeNotificationIcon);
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(largeNotificationIcon));
            }


            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
            my_notification = builder.build();

        }else {
            // Below Android 8.0 the compat builder ignores the channel id, so no channel is
            // created on this path.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.bell)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setChannelId(CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title);
            if (type.equals(TYPE_LARGE_NOTIFICATION)) {
                builder.setLargeIcon(largeNotificationIcon);
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeNotificationIcon));
            }



            my_notification = builder.build();
        }
        // flags is assigned, not OR-ed, so after this it holds only show-lights and auto-cancel,
        // while vibration is added to whatever defaults the builder set.
        my_notification.defaults |= Notification.DEFAULT_VIBRATE;
        my_notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        // Posting with an id that is already on screen replaces that notification.
        nm.notify(_notificationID, my_notification);
        Log.i("GCMPushReceiverService", ">>>notification send done: ");
    }

    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // Any exception below is caught and the message dropped, including a null type once
            // title and message are both present.
            final Map<String, String> data = remoteMessage.getData();
            PTLog.i(">>>push response: " + data);
            if (data != null) {
                String message = data.get("message");
                String title = data.get("title");
                String type = data.get("type");
                String weburl = data.get("web_url");
                String imageUrl = data.get("image_url");

                Log.i("tag", ">>>type: " + type);
                Log.i("tag", ">>>title: " + title);
                Log.i("tag", ">>>message: " + message);
                Log.i("tag", ">>>weburl: " + weburl);
                Log.i("tag", ">>>imageUrl: " + imageUrl);

                if (title != null && message != null) {
                    // For type 6 the message is an ad type code (AdUnitParser.saveAdType).
                    if (type.equals(TYPE_AD)) {
                        AdUnitParser.saveAdType(this, message);

                        return;
                    }

                    // Type 4 must download its picture first; the pool executor lets several
                    // downloads run at once, rather than one after another on AsyncTask's default
                    // serial executor.
                    if (type.equals(TYPE_LARGE_NOTIFICATION)) {
                        new SendNotificationTask(title, message, imageUrl, weburl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        // Other types have no picture, so null is passed as the large icon.
                        sendNotification(title, message, type, weburl, null);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
