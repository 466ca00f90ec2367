/*
 * Empty completion callback for MobileAds.initialize in the home screen's onCreate; the status is
 * ignored and ad loading doesn't wait for it.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ShowScreenInitListener implements OnInitializationCompleteListener {
    public ShowScreenInitListener() {
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
