package app.promo.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dalvelia.august.photo.DPmaker.photoeditor.August_GalleryActivity;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/**
 * Creates and loads the screen's interstitial once the SDK is ready, so one may be shown on
 * tapping a picture.
 */
public final class GallerySdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final August_GalleryActivity activity;

    public GallerySdkInitListener(August_GalleryActivity activity) {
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
