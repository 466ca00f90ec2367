/*
 * Runs the photo editor. onCreate picks a starting bitmap: a file left by August_Stickeractivity
 * when the "img" preference reads "image", or else the static August_Pick_image.croppedBitmap. It
 * then builds eight tool fragments, which EditPagerAdapter serves to the bottom pager by position.
 * editMode selects which tool the apply button and the back key act on, and setCurrentBitmap puts
 * new results into currentBitmap and the zoom view. The save button writes currentBitmap as a PNG
 * under DCIM, and back at top level may ask for confirmation before finishing.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.AdInitListener;
import app.ads.BackClickListener;
import app.ads.ImageZoomListener;
import app.loader.ImageLoaderActivity;
import zoom.ZoomImageViewBase;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.view.August_CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.August_CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.August_CustomViewPager;
import com.xinlan.imageeditlibrary.editimage.view.August_RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.August_StickerView;
import com.xinlan.imageeditlibrary.editimage.view.August_TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.August_ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fragments.BrightnessFragment;
import fragments.CropFragment;
import fragments.FilterFragment;
import fragments.MainFragment;
import fragments.PaintFragment;
import fragments.RotateFragment;
import fragments.StickerFragment;
import fragments.TextFragment;

public class August_EditImageActivityAugust extends ImageLoaderActivity {
    // active tool: 0 = none, 1..7 = the tool fragments in pager order
    public int editMode = 0;
    public EditPagerAdapter pagerAdapter;
    /**
     * Image written by the save button. onCreate assigns it without touching historyCount, so the
     * starting picture never counts as an edit.
     */
    public Bitmap currentBitmap;


    public MainFragment mainFragment;
    public FilterFragment filterFragment;
    public BrightnessFragment brightnessFragment;
    public TextFragment textFragment;
    public RotateFragment rotateFragment;
    public PaintFragment paintFragment;
    public CropFragment cropFragment;
    public StickerFragment stickerFragment;

    /**
     * Must be assigned before the save button is used, because its click handler calls isReady on
     * it without a null check.
     */
    public MaxInterstitialAd interstitialAd;
    public ViewFlipper bannerFlipper;
    public August_CustomViewPager viewPager;

    public August_ImageViewTouch imageView;

    public August_CropImageView cropView;

    public August_RotateImageView rotateView;
    public August_StickerView stickerView;

    public View saveButton;

    public View applyButton;

    public View backButton;

    /**
     * Counts bitmap replacements made through setCurrentBitmap. Back at top level asks for
     * confirmation once this is above 0, so edits are not lost unasked.
     */
    public int historyCount = 0;

    public int retryAttempt = 0;

    /**
     * Last PNG written by the save button; each save points it at a new timestamped file.
     */
    public File savedFile;


    /**
     * Replaces the edited image only when given a different, non-null bitmap object. Passing the
     * current one again, or null, changes nothing and adds no history. Each real replacement
     * increments historyCount, shows the bitmap and resets the zoom to fit the screen, so a
     * rotated or cropped result is seen whole.
     */
    public final void setCurrentBitmap(Bitmap bitmap) {
        if (currentBitmap == null || currentBitmap != bitmap) {
            if (bitmap == null)
                return;

            historyCount++;

            currentBitmap = bitmap;
            imageView.setImageBitmap(currentBitmap);

            imageView.setDisplayType(ZoomImageViewBase.August_DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImageLoader();

        setContentView(R.layout.august_image_edit);
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // Interstitial setup is handed to AdInitListener, which receives this activity.
        AppLovinSdk.initializeSdk( this, new AdInitListener(this) );


        // Getting the user device info i.e width and height
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int middleX = widthPixels / 2;
        int heightPixels = displayMetrics.heightPixels;
        int middleY = heightPixels / 2;

        bannerFlipper = (ViewFlipper) findViewById(R.id.banner_flipper);
        bannerFlipper.setInAnimation(this, R.anim.august_in_bottom_to_top);
        bannerFlipper.setOutAnimation(this, R.anim.august_out_bottom_to_top);

        applyButton = findViewById(R.id.apply);
        applyButton.setOnClickListener(new ApplyClickListener());

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new SaveClickListener());

        imageView = (August_ImageViewTouch) findViewById(R.id.main_image);

        // an image handed over from the sticker screen takes precedence over the cropped one
        final SharedPreferences settings = getSharedPreferences("preference", 0);
        // A missing preference yields null, which equals() treats as not "image", so the
        // cropped-bitmap branch is taken.
        if ("image".equals(settings.getString("img", null))) {

            String Imagelocation = String.valueOf(August_Stickeractivity.savedFile);

            currentBitmap = BitmapFactory.decodeFile(String.valueOf(Imagelocation));
            // The decoded file is shown at double size, e.g. 500x400 becomes 1000x800.
            // currentBitmap keeps the decoded size, so a save writes the undoubled image.
            Bitmap img = Bitmap.createScaledBitmap(currentBitmap, currentBitmap.getWidth() * 2, currentBitmap.getHeight() * 2, true);

            imageView.setImageBitmap(img);

            SharedPreferences.Editor editor1 = settings.edit();
            editor1 = getSharedPreferences("preference", 0).edit();
            // Clearing the flag makes the next onCreate fall back to the cropped bitmap instead of
            // reading the file deleted below.
            editor1.putString("img", "");
            editor1.apply();
            // The file is deleted once decoded; the bitmap stays in memory.
            File fdelete = August_Stickeractivity.savedFile;
            if (fdelete.exists()) {

                fdelete.delete();
            }


        } else {
            // Reads the static bitmap that August_Pick_image stores before starting this activity.
            currentBitmap = August_Pick_image.croppedBitmap;
            imageView.setImageBitmap(currentBitmap);
        }

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new BackClickListener(this));

        stickerView = (August_StickerView) findViewById(R.id.sticker_panel);
        cropView = (August_CropImageView) findViewById(R.id.crop_panel);

        rotateView = (August_RotateImageView) findViewById(R.id.rotate_panel);

        August_TextStickerView textStickerView = (August_TextStickerView) findViewById(R.id.text_sticker_panel);

        August_CustomPaintView customPaintView = (August_CustomPaintView) findViewById(R.id.custom_paint_view);

        viewPager = (August_CustomViewPager) findViewById(R.id.bottom_gallery);

        mainFragment = new MainFragment();
        pagerAdapter = new EditPagerAdapter(getSupportFragmentManager());
        filterFragment = new FilterFragment();
        brightnessFragment = new BrightnessFragment();
        textFragment = new TextFragment();
        rotateFragment = new RotateFragment();
        paintFragment = new PaintFragment();
        cropFragment = new CropFragment();
        stickerFragment = new StickerFragment();

        // The adapter is attached only after every fragment exists, because getItem returns these
        // fields and would hand back null for any not yet created.
        viewPager.setAdapter(pagerAdapter);

        // Fling gestures on the image go to ImageZoomListener, which receives this activity.
        imageView.setFlingListener(new ImageZoomListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The editMode values match the pager positions in getItem. Mode 0 (main menu) has nothing to apply.
     */
    public final class ApplyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Each tool fragment commits its own pending work; any value above 7 also falls to
            // default and does nothing.
            switch (editMode) {
                case 1:
                    filterFragment.applyFilterImage();
                    break;
                case 2:
                    brightnessFragment.applyFilterImage();
                    break;
                case 3:
                    textFragment.addText();
                    break;
                case 4:
                    rotateFragment.applyRotate();
                    break;
                case 5:
                    paintFragment.applyColor();
                    break;
                case 6:
                    cropFragment.applyCropImage();
                    break;
                case 7:
                    stickerFragment.applyStickers();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows an interstitial if one is ready, then saves whether or not an ad appeared.
     */
    public final class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Check if the ad is ready
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                // When no ad is ready, the SDK is initialized again with a fresh AdInitListener,
                // and readiness is checked once more straight after.
                final AdInitListener listener = new AdInitListener(August_EditImageActivityAugust.this);
                AppLovinSdk.getInstance(August_EditImageActivityAugust.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(August_EditImageActivityAugust.this, listener);
                if (interstitialAd.isReady()) {
                    // Show the ad
                    interstitialAd.showAd();

                }
            }


            Bitmap edited = null;
            edited = currentBitmap;

            // Removes the sticker screen's temporary file if it still exists; the null check
            // covers runs where that screen never set one.
            File fdelete = August_Stickeractivity.savedFile;
            if (fdelete != null && fdelete.exists()) {

                fdelete.delete();
            }

            // Output goes to a fixed folder under external storage DCIM; mkdirs creates it and any
            // missing parents on the first save.
            File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/August Photo Maker");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // Names are made unique by the current time in milliseconds, e.g. IMG_1234567.png, so
            // saves overwrite one another only when made within the same millisecond.
            savedFile = new File(myDir, "IMG_" + System.currentTimeMillis() + ".png");
            try {

                FileOutputStream out = new FileOutputStream(savedFile);
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                edited.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                Toast.makeText(August_EditImageActivityAugust.this, "saved successfully", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(August_EditImageActivityAugust.this, "the picture could not be saved", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Serves the fragments created in onCreate by position. Positions line up with editMode
     * values: 0 is the main menu and 1..7 are the tools.
     */
    public final class EditPagerAdapter extends FragmentPagerAdapter {

        public EditPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f;
            switch (position) {
                case 0:
                    f = mainFragment;
                    break;
                case 1:
                    f = filterFragment;
                    break;
                case 2:
                    f = brightnessFragment;
                    break;
                case 3:
                    f = textFragment;
                    break;

                case 4:
                    f = rotateFragment;
                    break;
                case 5:
                    f = paintFragment;
                    break;
                case 6:
                    f = cropFragment;
                    break;
                case 7:
                    f = stickerFragment;
                    break;
                default:
                    // The pager never asks for this position since getCount is 8, but a fresh main
                    // fragment is returned rather than null.
                    f = new MainFragment();
                    break;
            }

            return f;
        }

        @Override
        public int getCount() {
            return 8;
        }
    }


    @Override
    public void onBackPressed() {

        switch (editMode) {
            case 1:
                filterFragment.cancelEdit();
                break;
            case 2:
                brightnessFragment.cancelEdit();
                break;
            case 3:
                textFragment.cancelEdit();
                break;
            case 4:
                rotateFragment.cancelEdit();
                break;
            case 5:
                paintFragment.cancelEdit();
                break;
            case 6:
                cropFragment.cancelEdit();
                break;
            case 7:
                stickerFragment.cancelEdit();
                break;
            default:
                // With at least one counted edit, a Yes/No dialog guards the exit; with none, the
                // activity finishes at once.
                if (historyCount != 0)
                {
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    finish();
                                    break;

                                // No just lets the dialog close, keeping the editor open.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(August_EditImageActivityAugust.this);

                    builder.setMessage("Are you sure you want to exit?");
                    builder.setPositiveButton("Yes", clickListener);
                    builder.setNegativeButton("No", clickListener);

                    builder.create().show();
                } else {
                    finish();
                }
                break;
        }
    }
}
