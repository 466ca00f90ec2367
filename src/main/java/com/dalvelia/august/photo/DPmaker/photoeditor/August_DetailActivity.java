/*
 * Shows the saved images passed in the launching intent as swipeable full-screen pages, with
 * share, delete and back buttons, a banner ad and an interstitial ad. onCreate starts both ad SDK
 * initialisations and wires the buttons. It then reads the path list and start index from the
 * "data" and "pos" extras and builds a ViewPager whose adapter creates one PreviewFragment per
 * path. currentFile is the state the parts share: it starts at the chosen path, the page listener
 * moves it on each swipe, and share and delete act on it. Delete and back both finish this
 * activity and start the gallery activity.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.promo.ads.AdViewNoOpListener;
import app.promo.ads.DetailSdkInitListener;
import app.promo.ads.PageChangeListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class August_DetailActivity extends AppCompatActivity {
    public ImagePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public int pageIndex = 0;
    /**
     * Start index used when the intent has no "pos" extra, opening the first image.
     */
    public static final int DEFAULT_POSITION = 0;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The back button calls isReady on this, so it has to be assigned before back is pressed.
     */
    public MaxInterstitialAd interstitialAd;
    public int currentPosition;
    /**
     * The image that share and delete act on, kept in step with the visible page by the listener
     * added at the end of onCreate.
     */
    public File currentFile;
    public String currentImagePath;
    /**
     * Delete is offered only while this folder exists as a directory.
     */
    public File albumDirectory;
    public MaxAdView bannerAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.august_activity_detail);

        // Banner Ad
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The banner is built inside this callback, so it is created only after the SDK reports it
        // has initialised.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public final void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                bannerAd = new MaxAdView(getResources().getString(R.string.lovin_banner),August_DetailActivity.this );
                bannerAd.setListener(new AdViewNoOpListener());
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height comes from a dimension resource already converted to pixels; the
                // width fills the parent and the gravity puts the banner at the bottom.
                int heightPx =  getResources().getDimensionPixelSize( R.dimen.banner_height );
                bannerAd.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx, Gravity.BOTTOM ) );
                bannerAd.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout layout = findViewById(R.id.adLayout);
                layout.addView(bannerAd);
                bannerAd.loadAd();
            }
        });

        // Interstitial Ad
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // A second initialisation, this time handing this activity to DetailSdkInitListener, for
        // the interstitial.
        AppLovinSdk.initializeSdk(this, new DetailSdkInitListener(this));

        // The app's album folder under DCIM on external storage; the delete button only checks
        // that it exists.
        albumDirectory = new File((Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/August Photo Maker"));

        //share
        ((ImageView) findViewById(R.id.share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Decodes the whole current file into a bitmap, which is then written to the media
                // store for sharing.
                Bitmap bitmap = BitmapFactory.decodeFile(August_DetailActivity.this.currentFile.getAbsolutePath());
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the bitmap under a title of "Title" followed by the current
                // milliseconds, with no description, and returns a content URI string that share
                // targets receive as the stream.
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(August_DetailActivity.this.getContentResolver(), bitmap, new StringBuilder("Title").append(System.currentTimeMillis()).toString(), (String) null)));
                intent.setType("text/plain");
                intent.setType("image/*");
                String message = "August Photo Maker: \nLet me recommend you this application\nhttps://play.google.com/store/apps/details?id=" + August_DetailActivity.this.getPackageName();
                intent.putExtra("android.intent.extra.SUBJECT", "August Photo Maker");
                intent.putExtra("android.intent.extra.TEXT", message);
                // The chooser lets the user pick any app that accepts the send intent.
                startActivitySafely(August_DetailActivity.this, Intent.createChooser(intent, "August Photo Maker"));
            }

            // Logs the call, does nothing for a null intent, and otherwise starts the intent from
            // the given context; the delete and back listeners carry the same helper.
            public static void startActivitySafely(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        });

        //delete
        ((ImageView) findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final File directory = August_DetailActivity.this.albumDirectory;
                // When the folder is missing, the tap does nothing and no dialog appears.
                if (directory.isDirectory()) {
                    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, the "Yes" button; "No" sends
                            // -2 and only closes the dialog.
                            if (i == -1) {
                                August_DetailActivity.this.currentFile.delete();
                                // Remove the deleted file's entry from the media store.
                                ContentResolver contentResolver = August_DetailActivity.this.getContentResolver();
                                File file = August_DetailActivity.this.currentFile;
                                String result = null;
                                try
                                {
                                    // The canonical path resolves links and relative parts and is
                                    // tried first as the media store key; if resolving throws, the
                                    // absolute path is used instead.
                                    result = file.getCanonicalPath();
                                }
                                catch ( IOException e )
                                {
                                    result = file.getAbsolutePath();
                                }
                                Uri uri = MediaStore.Files.getContentUri("external");
                                // Removes media store rows whose _data column holds exactly this
                                // path and returns how many were removed.
                                int deletedRows = contentResolver.delete(uri, "_data=?", new String[]{result});
                                String absolutePath = file.getAbsolutePath();
                                // Retries with the absolute path only when the canonical one
                                // matched no row and the two differ, as when the folder is reached
                                // through a link.
                                if (deletedRows == 0 && !absolutePath.equals(result)) {
                                    contentResolver.delete(uri, "_data=?", new String[]{absolutePath});
                                }
                                // Leaves the viewer and opens the gallery activity with a new
                                // intent.
                                August_DetailActivity.this.finish();
                                Intent intent = new Intent(August_DetailActivity.this, August_GalleryActivity.class);
                                startActivitySafely(August_DetailActivity.this, intent);
                            }
                        }

                        public static void startActivitySafely(Context context, Intent intent) {
                            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                            if (intent == null) {
                                return;
                            }
                            context.startActivity(intent);
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(August_DetailActivity.this);
                    builder.setMessage("Are you sure you want to delet this picture?");
                    builder.setPositiveButton("Yes", dialogListener);
                    builder.setNegativeButton("No", dialogListener);
                    builder.create().show();
                }
            }
        });

        //back
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The viewer finishes and the gallery starts before the ad check, so navigation
                // happens whether or not an ad is shown.
                August_DetailActivity.this.finish();
                Intent intent = new Intent(August_DetailActivity.this, August_GalleryActivity.class);
                startActivitySafely(August_DetailActivity.this, intent);
                // If no ad is ready, the SDK initialisation runs again and readiness is checked
                // once more; if it is still not ready, back completes without an ad.
                if (!August_DetailActivity.this.interstitialAd.isReady()) {
                    AppLovinSdk.getInstance(August_DetailActivity.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(August_DetailActivity.this, new DetailSdkInitListener(August_DetailActivity.this));
                    if (!August_DetailActivity.this.interstitialAd.isReady()) {
                        return;
                    }
                }
                August_DetailActivity.this.interstitialAd.showAd();
            }

            public static void startActivitySafely(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        });

        // "data" carries the full list of image paths, and the pager pages through all of them.
        imagePaths = getIntent().getStringArrayListExtra("data");

        currentPosition = getIntent().getIntExtra("pos", DEFAULT_POSITION);
        // A "pos" outside the list throws IndexOutOfBoundsException here, before any page is
        // built.
        currentImagePath = imagePaths.get(currentPosition);
        // Set here because the page listener is added only after setCurrentItem, so that listener
        // does not report this first page.
        currentFile = new File(currentImagePath);
        setTitle(imagePaths.get(currentPosition));

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), this.imagePaths);
        viewPager = findViewById(R.id.container);
        // ViewPager keeps the listener set here apart from those added with
        // addOnPageChangeListener, so the listener added below also receives page changes.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the pager opens on the tapped image; with pos 3, the fourth
        // path is shown.
        viewPager.setCurrentItem(currentPosition);
        // Keep the title in sync with the selected page
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int i) {
                // The title shows the full file path of the newly selected page.
                setTitle(imagePaths.get(i));
                currentFile = new File(imagePaths.get(i));
            }
            @Override
            public final void onPageScrolled(int i, float f, int i2) {}
            @Override
            public final void onPageScrollStateChanged(int i) {}
        };
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * One pager page, showing the image at the path given in its arguments.
     */
    public static class PreviewFragment extends Fragment {
        public String imageUrl;

        @Override
        public final void setArguments(Bundle bundle) {
            super.setArguments(bundle);
            bundle.getInt("section_number");
            bundle.getString("image_title");
            this.imageUrl = bundle.getString("image_url");
        }

        @Override
        public final void onStart() {
            super.onStart();
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.august_fragment_detail, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.GalleryPreviewImg);
            FragmentActivity activity = getActivity();
            // Fails early with this message when the fragment is not attached to an activity,
            // since Glide.with needs one.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestBuilder requestBuilder = Glide.with(activity).asDrawable().load(this.imageUrl);
            // A copy at a tenth of the view's size loads alongside the full image and is shown
            // until the full one arrives.
            requestBuilder.thumbnail(0.1f);
            requestBuilder.into(imageView);
            return inflate;
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy pages away from the current one and keep only their
     * saved state, so getItem builds a fresh PreviewFragment each time it is asked.
     */
    public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imagePaths = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fragmentManager, ArrayList<String> arrayList) {
            super(fragmentManager);
            this.imagePaths = arrayList;
        }

        @Override
        public final int getCount() {
            // One page per path.
            return this.imagePaths.size();
        }

        @Override
        public final Fragment getItem(int i) {
            // The path serves as both the title and the URL of the page.
            String title = this.imagePaths.get(i);
            String url = this.imagePaths.get(i);
            PreviewFragment previewFragment = new PreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("section_number", i);
            bundle.putString("image_title", title);
            bundle.putString("image_url", url);
            previewFragment.setArguments(bundle);
            return previewFragment;
        }
    }
}
