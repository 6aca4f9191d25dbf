/*
 * Feeds data messages to the Firebase messaging service and checks what each message type does:
 * posts a notification, broadcasts a dialog request, changes ad flags, or is dropped. It also
 * drives token registration against the feed replacement, whose record of posted device ids shows
 * each request. Every test starts the feed, creates the service through Robolectric and reads
 * posted notifications from the NotificationManager shadow.
 */
package com.allavik.app3333.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allavik.app3333.Feed;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.activity.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class PushAndRegistrationTest {
    private Application app;
    private FeedServer feed;
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The returned server is kept so the registration test can read the device ids it
        // received.
        feed = Feed.start(app);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds a RemoteMessage from a data map; null arguments are stored as null values, and
     * web_url is the same for every message.
     */
    private void push(String type, String title, String message, String imageUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("message", message);
        data.put("web_url", "http://mapps.cricbuzz.com/news/1");
        data.put("image_url", imageUrl);
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void appLaunchMessagePostsANotificationThatOpensMainActivity() {
        // Type "1" posts a notification whose tap opens MainActivity.
        push("1", "Match starts", "IND vs BAN in 10 minutes", null);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Match starts", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void eachNotificationKeepsATapOfItsOwn() throws Exception {
        push("1", "Match starts", "IND vs BAN in 10 minutes", null);
        push("1", "Toss", "BAN win the toss", null);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // There are no asserts: the test passes only if neither PendingIntent.send throws, so
        // posting the second notification must leave the first one's tap usable.
        posted.get(0).contentIntent.send();
        posted.get(1).contentIntent.send();
    }

    @Test
    public void pictureMessagePostsTheServedPicture() throws Exception {
        push("4", "Century!", "Rohit reaches 100", "http://127.0.0.1/img/news.png");
        // The picture is fetched from the feed replacement in the background, so the test waits
        // for the notification to appear.
        Feed.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE));
        // A picture notification's tap opens the message's web page as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(posted.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void alertMessageInTheForegroundIsBroadcastInstead() {
        // Type "3" posts nothing and sends a broadcast instead, the last one sent carrying the
        // title as an extra.
        push("3", "Rain delay", "Play resumes at 14:30", null);
        assertEquals(0, shadowOf(notifications).size());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(AllConstants.ACTION_SHOW_DIALOG, sent.get(sent.size() - 1).getAction());
        assertEquals("Rain delay", sent.get(sent.size() - 1).getStringExtra(AllConstants.TAG_TITLE));
    }

    @Test
    public void adMessageSetsTheThreeFlagsAndPostsNothing() {
        // Type "6" reads the message as an ad code: "3" turns on all three flags, and "4" then
        // turns AdMob off while StartApp stays on.
        push("6", "ads", "3", null);
        assertTrue(Preferences.loadBoolean(app, AllConstants.KEY_ADMOB_AD_SHOW, false));
        assertTrue(Preferences.loadBoolean(app, AllConstants.KEY_FACEBOOK_AD_SHOW, false));
        assertTrue(Preferences.loadBoolean(app, AllConstants.KEY_STARTSPP_AD_SHOW, false));
        push("6", "ads", "4", null);
        assertFalse(Preferences.loadBoolean(app, AllConstants.KEY_ADMOB_AD_SHOW, true));
        assertTrue(Preferences.loadBoolean(app, AllConstants.KEY_STARTSPP_AD_SHOW, false));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void messageWithoutTitleIsDropped() {
        // A message with a null title posts nothing.
        push("1", null, "no title", null);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void registrationPostsTheTokenAndKeepsItOnlyOn200() throws Exception {
        FcmTokenRegistrationService registration = Robolectric.setupService(FcmTokenRegistrationService.class);
        // This token is the value registration should post and then save.
        String token = FirebaseInstanceId.getInstance().getToken();

        // The base url points at a missing path so the request fails; the sleep and the wait give
        // it time to end, and the token must stay unsaved afterwards.
        Preferences.save(app, AllConstants.KEY_BASE_URL, Feed.API + "missing-");
        registration.onHandleIntent(new Intent());
        Thread.sleep(500);
        Feed.waitFor(() -> true);
        assertEquals("", Preferences.loadString(app, Preferences.KEY_FCM_TOKEN, ""));

        Preferences.save(app, AllConstants.KEY_BASE_URL, Feed.API);
        // The count before the call locates the one device id this registration adds.
        int posted = feed.deviceIds().size();
        registration.onHandleIntent(new Intent());
        Feed.waitFor(() -> token.equals(Preferences.loadString(app, Preferences.KEY_FCM_TOKEN, "")));
        assertEquals(posted + 1, feed.deviceIds().size());
        assertEquals(token, feed.deviceIds().get(posted));

        // A third call, made while the saved token matches, posts nothing new within the 300 ms
        // the test waits.
        registration.onHandleIntent(new Intent());
        Thread.sleep(300);
        assertEquals(posted + 1, feed.deviceIds().size());
    }
}
