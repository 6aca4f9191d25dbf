// Stand-in for StartApp's ad SDK, which no registry serves. There is no ad server here, so a load
// always reports that no ad was received and a show reports that nothing was displayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        // Always fails at once; the SDK fetches from its ad server.
        listener.onFailedToReceiveAd(this);
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
