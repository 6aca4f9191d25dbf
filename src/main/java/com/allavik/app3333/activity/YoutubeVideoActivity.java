/*
 * Shows one YouTube video, named by the "url" intent extra, in a player that starts fullscreen and
 * keeps the screen on. onCreate looks up the views, reads the extras and starts player
 * initialization. onInitializationSuccess then stores the player, sets up fullscreen handling and
 * loads the video unless the player restored its own state. The fullscreen field mirrors what the
 * player reports through onFullscreen, which drives doLayout to resize the player and hide or show
 * the other views. onPause saves the playback position in seekTime, and onResume reloads the video
 * from it, or closes the activity when Util.isVpnConnect() reports true.
 */
package com.allavik.app3333.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;

/**
 * Plays the YouTube video passed in the "url" extra in a fullscreen player.
 */
public class YoutubeVideoActivity extends
        YouTubeFailureRecoveryActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, YouTubePlayer.OnFullscreenListener {

    /**
     * Requested when the checkbox is checked, letting the device sensor flip between the two
     * portrait directions.
     */
    private static final int PORTRAIT_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    private LinearLayout baseLayout;
    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    private Button fullscreenButton;
    /**
     * Everything in the layout besides the player; hidden while fullscreen.
     */
    private View otherViews;

    /**
     * Mirrors the player's fullscreen state as last reported to onFullscreen; onClick asks the
     * player for the opposite of it.
     */
    private boolean fullscreen;
    /**
     * Passed to setShowFullscreenButton, so the player's own fullscreen button is not shown;
     * fullscreen is toggled through fullscreenButton instead.
     */
    private final static boolean hideControllers = false;
    /**
     * Passed to setFullscreen once the player is ready, so playback opens in fullscreen.
     */
    private final static boolean rotationEnabled = true;

    /**
     * Playback position in milliseconds, saved in onPause and used by onResume to reload from the
     * same point.
     */
    private int seekTime = 0;
    String videoUrl = "";
    String videoType = "";
    /**
     * A "type" extra equal to this switches the player to the chromeless style.
     */
    private final String CHROMELESS = "0";

    @Override
    public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        // Requires player to have been set by onInitializationSuccess. The flag is added with OR
        // and removed with AND-NOT, leaving every other fullscreen control flag as it was.
        int flags = player.getFullscreenControlFlags();
        if (isChecked) {
            // Update Flags to include the specified flag.
            setRequestedOrientation(PORTRAIT_ORIENTATION);
            flags |= YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
        } else {
            // Update Flags to exclude the specified flag.
            setRequestedOrientation(ActivityInfo
                    .SCREEN_ORIENTATION_SENSOR);
            flags &= ~YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
        }
        player.setFullscreenControlFlags(flags);
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only asks the player; the fullscreen field and the layout change when the player answers
        // through onFullscreen.
        player.setFullscreen(!fullscreen);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.fullscreen_demo);
        baseLayout = (LinearLayout) findViewById(R.id.layout);
        playerView = (YouTubePlayerView) findViewById(R.id.player);
        fullscreenButton = (Button) findViewById(R.id.fullscreen_button);
        otherViews = findViewById(R.id.other_views);
        // The "type" extra must be present, because onInitializationSuccess calls equals on
        // videoType when it loads a fresh video.
        videoUrl = getIntent().getStringExtra("url");
        videoType = getIntent().getStringExtra("type");
        fullscreenButton.setOnClickListener(this);

        // Initialization reports back to this activity's onInitializationSuccess, so the views
        // above must already be found: that callback and the layout code use them.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        // Matches the setFullscreen(true) request made once the player is ready.
        fullscreen = true;


    }

    @Override
    protected void onDestroy() {
        // player stays null if initialization never succeeded, so it is checked before pausing.
        if (player != null && player.isPlaying())
            player.pause();
        super.onDestroy();
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        fullscreen = isFullscreen;
        doLayout();

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer
            youTubePlayer, boolean wasRestored) {
        // Stored first, since setControlsEnabled and the other callbacks read this field.
        this.player = youTubePlayer;
        setControlsEnabled();
        // With the custom-layout flag the player leaves resizing to the app, which happens in
        // doLayout through onFullscreen.
        youTubePlayer.addFullscreenControlFlag(YouTubePlayer
                .FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        youTubePlayer.setShowFullscreenButton(hideControllers);
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setFullscreen(rotationEnabled);
        // When wasRestored is true the player already holds its video and position, so loading
        // again is skipped.
        if (!wasRestored) {
            youTubePlayer.loadVideo(videoUrl);
            // Example: a "type" extra of "0" plays without player controls; any other value keeps
            // the default style.
            if(videoType.equals(CHROMELESS)){
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle
                        .CHROMELESS);
            }
            youTubePlayer.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Saved here so onResume can restart from the same point; for example, 42000 ms
            // resumes at 42 seconds.
            seekTime = player.getCurrentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When Util.isVpnConnect() returns true, the activity closes instead of resuming playback.
        if (Util.isVpnConnect()) {
            finish();
        } else {
            // Once the player exists, the video is reloaded at the saved seekTime; before that,
            // loading is left to onInitializationSuccess.
            if (player == null)
                getYouTubePlayerProvider();
            else
                player.loadVideo(videoUrl, seekTime);
        }
    }

    /**
     * Picks an ad size from the screen diagonal in inches.
     */
    private AdSize getAdSize() {
        AdSize adSize = AdSize.SMART_BANNER;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        // calculate screen diagonal in inches

        double x = Math.pow((double) displayMetrics.widthPixels / (double)
                (160f * density), 2);
        double y = Math.pow((double) displayMetrics.heightPixels / (double)
                (160f * density), 2);
        // Each side in pixels divided by 160 times density gives inches. For 1080 by 1920 at
        // density 3 that is 2.25 and 4, a diagonal of about 4.59, so SMART_BANNER is returned.
        double screenInches = Math.sqrt(x + y);


        /** Smart Ad banner size **/
        if (screenInches > 10) {
            adSize = AdSize.LEADERBOARD;
        } else if (screenInches > 8) {
            // Covers diagonals between 8 and 10 inches; 1600 by 2560 at density 2 gives sides 5
            // and 8, about 9.43 inches, so it lands here.
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            adSize = AdSize.SMART_BANNER;
        }
        return adSize;
    }


    /**
     * Enables the fullscreen button once the player is available.
     */
    private void setControlsEnabled() {
        // Enabled only once player is non-null, so a tap cannot reach onClick before the player
        // exists.
        fullscreenButton.setEnabled(player != null);

    }

    /**
     * Lays out the player and the other views for fullscreen or windowed mode.
     */
    private void doLayout() {
        // The cast requires the player view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams playerParams =
                (RelativeLayout.LayoutParams) playerView
                        .getLayoutParams();
        if (fullscreen) {
            // When in fullscreen, the visibility of all other views than the
            // player should be set to GONE and the player should be laid out
            // across the whole screen.
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            otherViews.setVisibility(View.GONE);
        } else {
            otherViews.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams otherViewsParams = otherViews.getLayoutParams();
            otherViewsParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            playerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            playerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // In windowed mode the other views take the full height beside the wrap-content
            // player.
            otherViewsParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Reapplies the button's enabled state on the way back to windowed mode.
            setControlsEnabled();
        }
    }

    /**
     * Replaces whatever is in the ad container with a freshly built banner; the container becomes
     * visible only after an ad has loaded.
     */
    private void refreshAddView() {
        final LinearLayout addViewContainer = (LinearLayout) findViewById(R
                .id.layout_addview);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_mov_id));

        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                addViewContainer.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // Clearing first keeps a single AdView in the container, however many times this runs.
        addViewContainer.removeAllViews();
        addViewContainer.addView(adView);




    }

}
