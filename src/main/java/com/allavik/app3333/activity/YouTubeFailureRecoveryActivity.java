/*
 * Handles only failed player starts: a recoverable error gets the library's own dialog, and any
 * other shows its text in a long toast. The success callback onInitializationSuccess and
 * getYouTubePlayerProvider are left to subclasses.
 */
package com.allavik.app3333.activity;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * A YouTube screen that listens for its player's start. When the player can't start, an error the
 * user can fix shows the player service's dialog for it, and any other is shown as a message.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code the recovery dialog is opened with, so its result can be told apart from
     * others.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show();
        }
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
