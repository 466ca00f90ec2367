/*
 * When the AppLovin SDK is ready, creates the activity's interstitial ad from the ad unit id in
 * string resources, attaches a listener and starts the first load. Only a failed load gets
 * handling. It raises the retry counter kept on the activity and posts another load after a
 * growing delay, so the ad object and the counter are state shared with the activity.
 */
package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;

import java.util.concurrent.TimeUnit;

public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final August_EditImageActivityAugust activity;

    public AdInitListener(August_EditImageActivityAugust activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.lovin_interstitial), activity);
        final MaxAdListener adListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {}

            @Override
            public void onAdDisplayed(MaxAd ad) {}

            @Override
            public void onAdHidden(MaxAd ad) {}

            @Override
            public void onAdClicked(MaxAd ad) {}

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Retry with exponential backoff, capped at 2^6 seconds
                final int attempt = ++activity.retryAttempt;
                // The delay is 2^attempt seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and
                // attempt 6 or later waits 64 s.
                final long pendingDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, attempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.interstitialAd.loadAd();
                    }
                }, pendingDelayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
        };
        // The listener is set before the first load so that a failure of that load already reaches
        // the retry path.
        activity.interstitialAd.setListener(adListener);
        activity.interstitialAd.loadAd();
    }
}
