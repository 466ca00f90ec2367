/*
 * Home screen with three animated buttons that take a photo, open the gallery, or view more apps
 * in a browser or store. onCreate initializes Mobile Ads, loads a banner and starts loading an
 * interstitial. loadInterstitialAd stores the loaded ad in the public interstitialAd field, which
 * InterstitialCallback clears and reloads after the ad closes. Before opening their screens, the
 * photo and gallery buttons check the storage and network permissions and request them if any is
 * missing; after opening a screen they show the held interstitial, if there is one. Back opens an
 * exit dialog instead of closing the screen.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;
import com.xinlan.imageeditlibrary.editimage.August_Pick_image;

import app.promo.ads.ExitDialog;

public class August_ShowScreen extends AppCompatActivity {

    public Intent nextIntent;
    public ImageView takePhotoButton;
    public ImageView galleryButton;
    public ImageView moreAppsButton;

    public Animation bottomAnimation ;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    /**
     * All four must be granted before the photo and gallery buttons go on. INTERNET and
     * ACCESS_NETWORK_STATE are normal permissions granted at install, so in practice the check
     * turns on the two storage ones.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE

    };


    /**
     * Returns false at the first permission that is not granted. Below Android M, or when the
     * context or the array is null, it returns true without checking, since runtime permissions
     * don't exist before M. An empty array also returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.august_show_screen);

        MobileAds.initialize(
                this,
                new ShowScreenInitListener());

       
            bannerAd = findViewById(R.id.adView);
            AdRequest bannerAdRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(bannerAdRequest);


        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded fires; a tap
        // before that finds no ad.
        loadInterstitialAd();
        // One Animation instance is shared by all three buttons, so they move together.
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.august_bottom);

        takePhotoButton = findViewById(R.id.takephoto);
        takePhotoButton.setAnimation(bottomAnimation);
        galleryButton = findViewById(R.id.gallery);
        galleryButton.setAnimation(bottomAnimation);
        moreAppsButton = findViewById(R.id.moreapps);
        moreAppsButton.setAnimation(bottomAnimation);



        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent morapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https" +
                        "://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(morapp);
            }
        });

        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermissions(August_ShowScreen.this, permissions)) {

                    // Request code 1 is shared by both buttons, and the next screen is not opened
                    // on this tap.
                    ActivityCompat.requestPermissions(August_ShowScreen.this, permissions, 1);
                }else {
                    // The next screen starts before the ad is shown, so the interstitial appears
                    // over it.
                    nextIntent = new Intent(August_ShowScreen.this, August_Pick_image.class);
                    startActivity(nextIntent);

                    if (interstitialAd != null) {
                        SpecialsBridge.interstitialAdShow(interstitialAd,
                                August_ShowScreen.this);
                    } else {
                        // Loading completes through a callback, so the check right after this call
                        // normally finds the field still null. The loaded ad then waits for a
                        // later tap.
                        loadInterstitialAd();
                        if (interstitialAd != null) {
                            SpecialsBridge.interstitialAdShow(interstitialAd,
                                    August_ShowScreen.this);
                        }
                    }

                }
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!hasPermissions(August_ShowScreen.this,permissions)) {
                    ActivityCompat.requestPermissions(August_ShowScreen.this, permissions, 1);
                }else {
                    // Same flow as the photo button, but it opens the gallery.
                    nextIntent = new Intent(August_ShowScreen.this, August_GalleryActivity.class);
                    startActivity(nextIntent);
                    if (interstitialAd != null) {
                        SpecialsBridge.interstitialAdShow(interstitialAd,
                                August_ShowScreen.this);
                    } else {
                        loadInterstitialAd();
                        if (interstitialAd != null) {
                            SpecialsBridge.interstitialAdShow(interstitialAd,
                                    August_ShowScreen.this);
                        }
                    }
                }

            }
        });
    }


    /**
     * Calls MobileAds.initialize on each load, then requests an interstitial for the unit id in
     * R.string.ad_id_interstitial. On success the ad is stored and given InterstitialCallback; on
     * failure the field is set to null, so the buttons skip the ad.
     */
    public void loadInterstitialAd() {
        MobileAds.initialize(this, new ShowScreenSdkInitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.ad_id_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        // The callback holds this screen so it can clear the field and load the
                        // next ad.
                        loadedAd.setFullScreenContentCallback(new InterstitialCallback(August_ShowScreen.this));
                    }




                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // ExitDialog receives this activity twice. The transparent window background (color 0)
        // leaves only the dialog's own layout visible.
        Dialog dialog = new ExitDialog(this, August_ShowScreen.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

}
