/*
 * Full-screen callback for the home screen's interstitial. A failure to show clears
 * owner.interstitialAd, and dismissal clears it and then starts loading the next ad, so the
 * buttons don't show an ad that was already used.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final August_ShowScreen owner;

    public InterstitialCallback(August_ShowScreen screen) {
        this.owner = screen;
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.interstitialAd = null;
    }

    public void onAdDismissedFullScreenContent() {
        this.owner.interstitialAd = null;
        this.owner.loadInterstitialAd();
    }
}
