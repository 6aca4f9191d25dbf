// Stand-in for StartApp's ad SDK, which no registry serves. An empty view: with no ad server
// here it reports at once that no banner was received.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, BannerListener listener) {
        super(context);
        // Fails at once; the SDK requests a banner instead.
        listener.onFailedToReceiveAd(this);
    }
}
