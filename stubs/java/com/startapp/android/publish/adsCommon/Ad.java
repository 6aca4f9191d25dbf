// Stand-in for StartApp's ad SDK, which no registry serves: an ad as its listeners see it.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
