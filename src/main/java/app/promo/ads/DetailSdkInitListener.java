package app.promo.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dalvelia.august.photo.DPmaker.photoeditor.August_DetailActivity;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/**
 * Creates and loads the screen's interstitial once the SDK is ready, so one may be shown on
 * going back.
 */
public final class DetailSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final August_DetailActivity activity;

    public DetailSdkInitListener(August_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // A new ad object is made on each initialization and replaces whatever the field held; it
        // is only usable after its load completes.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.lovin_interstitial), activity);
        activity.interstitialAd.loadAd();
    }
}
