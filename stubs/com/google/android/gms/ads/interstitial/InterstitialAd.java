// Stand-in for Google Mobile Ads' interstitial (ad services are not rebuilt): loads a blank ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // Always loads; the library can report onAdFailedToLoad.
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
