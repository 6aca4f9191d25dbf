/*
 * Robolectric tests of the main screen against the local feed. setUp starts the feed, builds
 * MainActivity through resume and idles the main looper. tap clicks a row of the section list and
 * returns the next intent the activity started. The tests cover the row count and labels, rows
 * that open LiveScoreActivity with their index as key, rankings shown in place until back, the
 * help, invite and SMS intents, the dialog broadcast and the one-time back flag.
 */
package com.allavik.app3333;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.activity.HelpActivity;
import com.allavik.app3333.activity.LiveScoreActivity;
import com.allavik.app3333.activity.MainActivity;
import com.allavik.app3333.fragment.RangkingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView navList;

    @Before
    public void setUp() throws Exception {
        Feed.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navList = activity.findViewById(R.id.nav_list);
        // Idled so work posted during start-up runs before any test touches the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int position) {
        navList.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each tap sees what its own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchListsTheSections() {
        assertEquals(11, navList.getChildCount());
        assertEquals(activity.getString(R.string.nav_item_score), ((TextView) navList.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.nav_item_sms), ((TextView) navList.getChildAt(10)).getText().toString());
    }

    @Test
    public void sectionTapsOpenLiveScoreScreensWithTheirKeys() {
        // Rows 0 to 5 all open LiveScoreActivity and carry their own position as the key, so
        // reordering rows changes which screen opens.
        for (int position = 0; position < 6; position++) {
            Intent intent = tap(position);
            assertEquals(LiveScoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position, intent.getIntExtra(LiveScoreActivity.FRAGMENT_KEY, -1));
        }
    }

    @Test
    public void rankingsTakeTheListsPlaceUntilBack() {
        // Row 6 starts no activity: it puts RangkingsFragment into main_content and hides the
        // list.
        tap(6);
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
        assertEquals(RangkingsFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass());
        assertFalse(navList.isShown());
        // Back pops the fragment, and the list shows again once the looper idles.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, navList.isShown());
    }

    @Test
    public void helpAndInvitesOpenTheirScreens() {
        assertEquals(HelpActivity.class.getName(), tap(7).getComponent().getClassName());

        // Gives ACTION_SEND a resolvable target; the chooser from row 8 wraps the actual send
        // intent in EXTRA_INTENT.
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "org.example.mail";
        share.activityInfo.name = "org.example.mail.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
        Intent chooser = tap(8);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.invite_message), target.getStringExtra(Intent.EXTRA_TEXT));

        // Row 9 isn't covered here, and row 10 opens ACTION_VIEW with the invite text as sms_body.
        Intent sms = tap(10);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals(activity.getString(R.string.invite_message), sms.getStringExtra("sms_body"));
    }

    @Test
    public void showDialogBroadcastShowsTheAlert() {
        Intent broadcast = new Intent(AllConstants.ACTION_SHOW_DIALOG);
        broadcast.putExtra(AllConstants.TAG_TITLE, "Rain delay");
        broadcast.putExtra(AllConstants.TAG_MESSAGE, "Play resumes at 14:30");
        // MainActivity receives the broadcast on the main looper, which is idled before the dialog
        // is looked up.
        activity.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Play resumes at 14:30", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Rain delay", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void backFromALiveScoreScreenIsReadOnceOnResume() {
        // The flag is stored true and then a second instance is built through resume. Reading it
        // back with true as the default shows that resume wrote false, not that the key is
        // missing.
        Preferences.save(activity, Preferences.KEY_BACK_FROM_ACTIVITY, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(Preferences.loadBoolean(activity, Preferences.KEY_BACK_FROM_ACTIVITY, true));
    }
}
