/*
 * Empty completion callback used each time loadInterstitialAd initializes Mobile Ads; the
 * interstitial request is sent without waiting for it.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ShowScreenSdkInitListener implements OnInitializationCompleteListener {
    public ShowScreenSdkInitListener() {
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
