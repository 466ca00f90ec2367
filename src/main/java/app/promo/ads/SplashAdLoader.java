package app.promo.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dalvelia.august.photo.DPmaker.photoeditor.August_Splash_Screen;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/**
 * Creates the splash's interstitial once the SDK is ready and starts its load, so it may be
 * ready when the splash's delay ends.
 */
public final class SplashAdLoader implements AppLovinSdk.SdkInitializationListener {
    public final August_Splash_Screen activity;

    public SplashAdLoader(August_Splash_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        // A new ad object is made on each initialization and replaces the field; it is only ready
        // to show once its load completes.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.lovin_interstitial), activity);
        activity.interstitialAd.loadAd();
    }
}
