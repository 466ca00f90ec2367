/*
 * Lists every file found under a fixed folder on external storage in a three-column grid and opens
 * the tapped one in the detail screen. onCreate starts the AppLovin SDK twice: the anonymous
 * listener builds a bottom banner and loads it into adLayout, and GallerySdkInitListener receives
 * this activity. collectImagePaths fills imagePaths before the adapter is built. That same list is
 * later sent to the detail screen, so its order fixes what a tapped position means. Taps reach
 * GalleryItemClickCallback through GalleryItemTouchListener.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.io.File;
import java.util.ArrayList;

import app.promo.ads.BannerAdNoOpListener;
import app.promo.ads.GallerySdkInitListener;
import app.promo.ads.ImageListAdapter;

public class August_GalleryActivity extends AppCompatActivity {
    public MaxInterstitialAd interstitialAd;
    public static final int DEFAULT_POSITION = 0;
    public MaxAdView bannerAd;

    public ArrayList<String> imagePaths = new ArrayList<String>();
    public RecyclerView recyclerView;


    public int position = DEFAULT_POSITION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.august_gallery);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                // Runs only after the SDK reports that it has initialized; the banner uses the ad
                // unit id in R.string.lovin_banner.
                bannerAd = new MaxAdView(getResources().getString(R.string.lovin_banner), August_GalleryActivity.this);
                bannerAd.setListener(new BannerAdNoOpListener());

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height comes from a dimension resource converted to pixels, so it scales
                // with screen density; the width fills the parent.
                int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

                bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx
                        , Gravity.BOTTOM));
                // The findViewById call here depends on setContentView having run earlier in
                // onCreate. The banner is added to the layout before loadAd, so it is already
                // attached when the ad arrives.
                bannerAd.setBackgroundColor(Color.TRANSPARENT);                 ((LinearLayout) findViewById(R.id.adLayout)).addView(bannerAd);
                bannerAd.loadAd();
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The second initialization passes this activity to GallerySdkInitListener. onItemClick
        // uses the same listener again when no interstitial is ready.
        AppLovinSdk.initializeSdk(this, new GallerySdkInitListener(this));


        // The path is built from the external storage root plus a fixed DCIM subfolder; the space
        // in the folder name is part of the path.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/August Photo Maker";
        File f = new File(folderPath);
        // Must run before the adapter is created so the grid starts with the full list. If the
        // folder is missing or unreadable, listFiles returns null and the list stays empty.
        collectImagePaths(f);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Fixed size tells RecyclerView that item changes don't alter the list's own size, so it
        // can skip relayout.
        recyclerView.setHasFixedSize(true);

        // Specify an adapter
        ImageListAdapter imageListAdapter = new ImageListAdapter(this, imagePaths);
        recyclerView.setAdapter(imageListAdapter);
        August_GalleryActivity.GalleryItemClickCallback callback = new August_GalleryActivity.GalleryItemClickCallback(this);
        // Taps are found by intercepting touches on the list rather than by per-item click
        // listeners; the callback keeps a reference to this activity.
        recyclerView.addOnItemTouchListener(new GalleryItemTouchListener(this, callback));

    }






    /**
     * Depth-first walk that appends the absolute path of each non-directory file, with no filter
     * on file type, and recurses into each subfolder. Paths keep the order listFiles gives.
     * Example: a root holding a.jpg and folder x with b.jpg gives a.jpg then x/b.jpg when a.jpg is
     * listed first.
     */
    public void collectImagePaths(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectImagePaths(files[i]);
                } else {
                    imagePaths.add(files[i].getAbsolutePath());
                    }
                }
            }
    }

    // Opens the tapped image in the detail screen, then shows an interstitial if one is ready
    public static class GalleryItemClickCallback implements GalleryItemTouchListener.ItemClickCallback {
        private final August_GalleryActivity activity;

        public GalleryItemClickCallback(August_GalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(int position) {
            // finish is called before startActivity, so Back from the detail screen skips the
            // gallery.
            activity.finish();
            Intent intent = new Intent(activity, August_DetailActivity.class);
            // The detail screen gets the whole path list under "data" and the index under "pos".
            // The index matches the list because the adapter was built from this same list.
            intent.putStringArrayListExtra("data", activity.imagePaths);
            intent.putExtra("pos", position);
            activity.startActivity(intent);
            // If no interstitial is ready, the SDK is initialized again and readiness is checked
            // once more right away. The ad is shown only if that second check passes; otherwise
            // the method returns without one.
            if (!activity.interstitialAd.isReady()) {
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, new GallerySdkInitListener(activity));
                if (!activity.interstitialAd.isReady()) {
                    return;
                }
            }
            activity.interstitialAd.showAd();
        }
    }
}
