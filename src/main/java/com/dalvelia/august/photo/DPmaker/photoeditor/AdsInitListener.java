/*
 * Empty completion callback passed to MobileAds.initialize at application start; the status is
 * ignored, so nothing waits for it.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener() {
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
