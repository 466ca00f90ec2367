// Stand-in for the AppLovin SDK (ad services are not rebuilt): no network, no ads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /** Reports on the main thread, as the real SDK does. */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds, with an empty configuration and no network.
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
