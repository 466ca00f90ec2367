// Stand-in for Google Mobile Ads' banner size (ad services are not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores context and keeps no height, unlike the library, which also picks a banner
        // height.
        return new AdSize(width);
    }
}
