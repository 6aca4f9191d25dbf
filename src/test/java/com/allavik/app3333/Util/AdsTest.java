/*
 * Checks how served and pushed ad settings become preference flags and how the ad helpers act on
 * those flags. Each test gets a bare Activity as its context and a running feed replacement, so
 * AdUnitReadTask fetches from the local API while parseAdDta is fed JSON directly. The assertions
 * read Preferences back, so they depend on the per-test fresh preferences that Robolectric
 * provides.
 */
package com.allavik.app3333.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.allavik.app3333.Feed;
import com.allavik.app3333.Parser.AdUnitParser;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The feed replacement must be up before any task asks Feed.API for data.
        Feed.start(activity);
    }

    @Test
    public void adSettingsTaskSavesTheServedSettings() throws Exception {
        AdUnitReadTask task = new AdUnitReadTask(activity);
        task.execute(Feed.API + "ad_unit?api_token=" + Util.api_key());
        // AsyncTask marks itself FINISHED only after onPostExecute returns, so polling for that
        // status guarantees the parsed settings are saved before the asserts run.
        Feed.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("ca-app-pub-0000000000000000/0000000001", Preferences.loadString(activity, AllConstants.KEY_ADMOB_ID_BANNER, ""));
        assertEquals("200000001", AllConstants.getStartAppID(activity));
        assertTrue(Preferences.loadBoolean(activity, AllConstants.KEY_STARTSPP_AD_SHOW, false));
        assertFalse(Preferences.loadBoolean(activity, AllConstants.KEY_ADMOB_AD_SHOW, true));
    }

    @Test
    public void adTypeCodesSwitchTheNetworksAndUnknownOnesOnlyAreSaved() throws Exception {
        // Code 3 turns on all three network flags; the next two calls show how later codes change
        // them.
        AdUnitParser.parseAdDta(activity, "{\"ad_type\":\"3\"}");
        assertTrue(Preferences.loadBoolean(activity, AllConstants.KEY_ADMOB_AD_SHOW, false));
        assertTrue(Preferences.loadBoolean(activity, AllConstants.KEY_FACEBOOK_AD_SHOW, false));
        assertTrue(Preferences.loadBoolean(activity, AllConstants.KEY_STARTSPP_AD_SHOW, false));
        // An unknown code such as 9 is stored as the ad type but leaves the flags exactly as code
        // 3 set them.
        AdUnitParser.parseAdDta(activity, "{\"ad_type\":\"9\"}");
        assertEquals("9", Preferences.loadString(activity, Preferences.KEY_AD_TYPE, ""));
        assertTrue(Preferences.loadBoolean(activity, AllConstants.KEY_ADMOB_AD_SHOW, false));
        AdUnitParser.parseAdDta(activity, "{\"ad_type\":\"0\"}");
        assertFalse(Preferences.loadBoolean(activity, AllConstants.KEY_ADMOB_AD_SHOW, true));
        assertFalse(Preferences.loadBoolean(activity, AllConstants.KEY_STARTSPP_AD_SHOW, true));
        // Parsing an ad_type alone never writes a banner unit id, so the key stays absent.
        assertFalse(Preferences.contains(activity, AllConstants.KEY_ADMOB_ID_BANNER));
    }

    @Test
    public void interstitialWithEveryNetworkOffShowsNothing() {
        // With fresh preferences no network flag is on, so the call returns false, starts no
        // activity and opens no dialog.
        assertFalse(Util.displayInterstitial(activity, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startAppBannerThatGetsNoAdLeavesItsContainerHidden() {
        Preferences.save(activity, AllConstants.KEY_STARTSPP_AD_SHOW, true);
        LinearLayout container = new LinearLayout(activity);
        container.setVisibility(View.GONE);
        // The container starts GONE; a Banner is added as its single child, and because no ad
        // arrives in the test the container is never made visible.
        Util.refreshAddView(activity, container, 0);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);
        assertEquals(View.GONE, container.getVisibility());
    }
}
