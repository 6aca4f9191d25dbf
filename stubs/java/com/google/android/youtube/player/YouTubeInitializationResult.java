// Stand-in for the YouTube Android Player API, which no registry serves: why a player could not
// start. The stand-in player always starts, so nothing here hands one out.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    /**
     * Always true here, unlike the library, where it varies by result.
     */
    public boolean isUserRecoverableError() {
        return true;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("The YouTube service is missing.").create();
    }
}
