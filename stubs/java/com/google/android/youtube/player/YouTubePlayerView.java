// Stand-in for the YouTube Android Player API, which no registry serves. An empty view whose
// player plays nothing: initialize always succeeds, and the player keeps and reports back what it
// was told (video, position, playing, fullscreen state and flags, style).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Reports success at once with a fresh player and wasRestored false, whereas the library's
        // view connects to the YouTube service and may report failure.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    static class Player implements YouTubePlayer {
        String videoId;
        int timeMillis;
        boolean playing;
        boolean fullscreen;
        boolean showFullscreenButton = true;
        int flags;
        PlayerStyle style = PlayerStyle.DEFAULT;
        OnFullscreenListener fullscreenListener;

        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            this.timeMillis = timeMillis;
            playing = true;
        }

        public void play() {
            playing = videoId != null;
        }

        public void pause() {
            playing = false;
        }

        public boolean isPlaying() {
            return playing;
        }

        /**
         * Returns the position given at load and never advances, unlike a video playing in the
         * library.
         */
        public int getCurrentTimeMillis() {
            return timeMillis;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        public int getFullscreenControlFlags() {
            return flags;
        }

        public void setFullscreenControlFlags(int flags) {
            this.flags = flags;
        }

        public void addFullscreenControlFlag(int flag) {
            flags |= flag;
        }

        public void setShowFullscreenButton(boolean show) {
            showFullscreenButton = show;
        }

        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }
    }
}
