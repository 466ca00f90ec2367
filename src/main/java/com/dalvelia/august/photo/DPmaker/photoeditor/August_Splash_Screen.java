/*
 * Splash screen that animates an image and a title, starts the AppLovin SDK with SplashAdLoader,
 * and after 5 seconds opens the home screen and finishes. When the delay ends, an interstitial is
 * shown if ready; otherwise the SDK is initialized again and readiness is checked once more. The
 * pending runnable is cleared in onDestroy so it can't fire after the activity is gone.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.promo.ads.SplashAdLoader;

public class August_Splash_Screen extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    public Animation animation;
    public int counter = 0;
    /**
     * Uses the looper of the thread that builds the activity, which is the main thread, so the
     * delayed runnable runs on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.august_activity_splash);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SplashAdLoader(this));

        animation = AnimationUtils.loadAnimation(this, R.anim.august_bottom);
        ImageView splashImg = (ImageView) findViewById(R.id.image1);
        splashImg.setAnimation(animation);
        TextView t = findViewById(R.id.t1);
        t.setAnimation(animation);

        // 5000 ms delay; the runnable is removed if the activity goes away earlier.
        handler.postDelayed(new Runnable() {
            public void run() {

                startActivity(new Intent(August_Splash_Screen.this, August_ShowScreen.class));
                // finish follows startActivity so Back from the home screen doesn't return to the
                // splash; any ad then appears over the new screen.
                finish();
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    AppLovinSdk.getInstance(August_Splash_Screen.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(August_Splash_Screen.this, new SplashAdLoader(August_Splash_Screen.this));
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }

                }
            }
        }, 5000L);
    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
