package app.promo.ads;

import com.dalvelia.august.photo.DPmaker.photoeditor.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Marks the app open ad as on screen while it shows; once dismissed the used ad is dropped and
 * the next one loaded, so a later trip to the foreground has a fresh one.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Only the manager's appOpenAd is touched here; isShowingAd is static, so it is read through
     * the class.
     */
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is dropped before the next load starts, so it is never shown twice.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
