// Part of the Google Mobile Ads stand-in (ad services are not rebuilt): what its interstitial and
// app-open ads share. A show reports shown and then, in a later main-thread task, dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;
    public Activity shownOn;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shownOn = activity;
        final FullScreenContentCallback shown = callback;
        if (shown == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShowedFullScreenContent();
                // Dismisses on the next task; real ads wait for the user.
                post(new Runnable() {
                    @Override
                    public void run() {
                        shown.onAdDismissedFullScreenContent();
                    }
                });
            }
        });
    }
}
