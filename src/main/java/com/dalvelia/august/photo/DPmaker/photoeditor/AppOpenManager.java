/*
 * Keeps one app open ad loaded and shows it each time the app process returns to the foreground.
 * The constructor registers for activity callbacks, which record the activity in front. It also
 * registers for process lifecycle events, whose ON_START either shows a cached ad or starts a new
 * load. The load callback stores the ad with its load time. isAdAvailable treats an ad as gone
 * once it is four hours old or if none was loaded.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.promo.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so shared by every instance; while it is true, onStart takes the load branch, which
     * returns at once if a fresh ad is cached.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch at the last successful load; 0 until then.
     */
    public long loadTime = 0;
    public AppOpenAd appOpenAd = null;
    public final August_MyApplication application;

    public AppOpenManager(August_MyApplication August_MyApplication) {
        this.application = August_MyApplication;
        August_MyApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh ad is already waiting, so a new request would only replace it.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.

                        appOpenAd = ad;

                        loadTime = (new Date()).getTime();
                    }

                    // Nothing is stored on failure, so isAdAvailable stays false and the next
                    // ON_START requests again.
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final boolean isAdAvailable() {
        // 1000*60*60*4 is 14,400,000 ms, four hours; an ad loaded at time t is shown at t+3h, but
        // at t+5h this is false and onStart loads a new one.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (1000 * 60 * 60 * 4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows over the activity last recorded by the started or resumed callback.
            appOpenAd.show(currentActivity);

        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(
            Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, not only the one it points to.
        currentActivity = null;
    }
}
