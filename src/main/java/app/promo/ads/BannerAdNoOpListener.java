package app.promo.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * The gallery's banner listener; the banner simply stays blank when it fails, so no event needs
 * an answer.
 */
public class BannerAdNoOpListener implements MaxAdViewAdListener {
    /**
     * Every callback is empty, so a subclass only overrides the events it answers.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    /**
     * A failed load is not retried here; the banner stays blank until it is loaded again.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}
}
