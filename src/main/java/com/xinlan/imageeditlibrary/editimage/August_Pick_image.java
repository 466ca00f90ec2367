/*
 * Lets the user take or pick a picture, shows it in a CropImageView and hands the crop to the
 * editor. onLoadImageClick opens a chooser with request code 200. onActivityResult then resolves
 * the returned or camera-written uri, may request permissions first, and loads the image
 * asynchronously, revealing the crop button. onRequestPermissionsResult resumes a load parked in
 * the static pendingUri. onCropImageClick stores the result in the static croppedBitmap, which
 * August_EditImageActivityAugust reads in its onCreate, then starts that activity and finishes
 * this one.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.InitCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.safedk.android.utils.Logger;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class August_Pick_image extends Activity {
    public CropImageView cropView;
    public RelativeLayout loadLayout;

    public Button cropButton;

    // static Uri to be accessed from onRequestPermissionsResult()
    public static Uri pendingUri;
    /**
     * Passed between activities through this static field rather than an intent extra; the editor
     * reads it when it starts.
     */
    public static Bitmap croppedBitmap;

    /**
     * Last uri from createTempImageUri; camera intents receive it as EXTRA_OUTPUT so the photo
     * lands in that file.
     */
    public Uri tempUri;

    public FrameLayout adContainer;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (Build.VERSION.SDK_INT >= 23) {
            if (resultCode == RESULT_OK) {
                // No data, or an explicit capture action, means the camera wrote to the temp file.
                boolean isCamera = true;
                // With data present, only an explicit ACTION_IMAGE_CAPTURE action counts as
                // camera; a result with data and no action is treated as a pick.
                if (resultIntent != null && resultIntent.getData() != null) {
                    String action = resultIntent.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
                Uri imageUri;
                if (isCamera) {
                    // Recomputes the same fixed temp file uri that the camera apps were given as
                    // EXTRA_OUTPUT, so it points at the captured photo.
                    imageUri = createTempImageUri();
                } else {
                    imageUri = resultIntent.getData();
                }

                boolean requirePermissions = false;
                // Lacking any one of the three permissions triggers the probe below; with all
                // three granted, the uri is loaded directly.
                if (Build.VERSION.SDK_INT >= 23
                        && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                    // Only ask for permissions when the uri really can't be opened without them.
                    boolean uriRequiresPermissions;
                    try {
                        getContentResolver().openInputStream(imageUri).close();
                        uriRequiresPermissions = false;
                    } catch (FileNotFoundException e) {
                        // Only a FileNotFoundException caused by an errno error counts as a
                        // permission denial; any other failure doesn't block, and loading is left
                        // to the crop view.
                        uriRequiresPermissions = e.getCause() instanceof ErrnoException;
                    } catch (Exception e) {
                        uriRequiresPermissions = false;
                    }
                    if (uriRequiresPermissions) {
                        requirePermissions = true;
                        pendingUri = imageUri;
                        // All three are asked in one request, code 0. onRequestPermissionsResult
                        // then loads pendingUri if the first result is a grant.
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    }
                }
                if (!requirePermissions) {
                    // The crop button is shown as soon as the asynchronous load is started, not
                    // when it finishes.
                    cropView.setImageUriAsync(imageUri);
                    loadLayout.setVisibility(View.GONE);
                    cropButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 200) {
            String filePath = null;
            // Below API 23, any result without data is taken as a camera capture.
            boolean isCamera = resultIntent == null ||
                    resultIntent.getData() == null;
            if (isCamera) {
                filePath = createTempImageUri().getPath();
            } else {
                // From the Gallery.

                Uri contentUri = resultIntent.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the gallery uri to a file path through the DATA column, taking the
                // first row.
                Cursor cursor = getContentResolver().query(contentUri, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                filePath = cursor.getString(columnIndex);
                cursor.close();

            }

            if (filePath != null) {
                // decodeFile returns null for a missing or undecodable file; the load then ends
                // with a toast and the crop button stays hidden.
                Bitmap myImage = BitmapFactory.decodeFile(filePath);
                if (myImage == null) {
                    Toast.makeText(this, "The picture could not be opened", Toast.LENGTH_LONG).show();
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                myImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // The media store title is made unique by the current time in milliseconds.
                String Title = "Title" + System.currentTimeMillis();


                // The decoded image is inserted into the media store and cropped from the returned
                // uri, so camera and gallery picks both load the same way. Where the insert fails,
                // the picture is cropped from its file.
                String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), myImage, Title, null);
                Uri uri = inserted != null ? Uri.parse(inserted) : Uri.fromFile(new File(filePath));

                cropView.setImageUriAsync(uri);

                cropButton.setVisibility(View.VISIBLE);

                loadLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * RESIZE_INSIDE keeps the aspect ratio and fits the crop within 2000x2000, e.g. a 4000x3000
     * crop comes out 2000x1500. A null crop leaves the user on this screen. Otherwise the editor
     * starts and this activity finishes, so back from the editor does not return here.
     */
    public void onCropImageClick(View view) {

        loadLayout.setVisibility(View.GONE);

        croppedBitmap = cropView.getCroppedImage(2000, 2000, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        if (croppedBitmap != null) {
            Intent intent = new Intent(this, August_EditImageActivityAugust.class);
            startActivitySafely(this, intent);
            finish();

        }
    }

    public void onLoadImageClick(View view) {
        // tempUri is set before the intents are built so that the camera apps receive it as
        // EXTRA_OUTPUT.
        tempUri = createTempImageUri();

        List<Intent> cameraIntents = new ArrayList<>();

        //Click image intent
        PackageManager packageManager = getPackageManager();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        for (ResolveInfo res : listCam) {
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (tempUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            cameraIntents.add(intent);
        }

        //Filesystem.
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            cameraIntents.add(intent);
        }

        // Apps answering this third query also receive EXTRA_OUTPUT.
        final Intent externalGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        List<ResolveInfo> listExternalGallery = packageManager.queryIntentActivities(externalGalleryIntent, 0);
        for (ResolveInfo res : listExternalGallery) {
            final Intent intent = new Intent(externalGalleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (tempUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            cameraIntents.add(intent);
        }

        // Prefer the documents UI as the chooser's main intent, else the last one found.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
        for (Intent intent : cameraIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removing the main intent keeps it from appearing twice, once as the chooser target and
        // once among the initial intents.
        cameraIntents.remove(mainIntent);

        //Create a chooser from the main  intent
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

        //Add all other intents

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        // Code 200 is the one onActivityResult checks below API 23.
        startActivityForResultSafely(this, chooserIntent, 200);
    }

    /**
     * Logs the call, then skips a null intent instead of starting it.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {

            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as above for a plain start: log, then ignore a null intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }

    /**
     * Always the same file name in the public Pictures folder, so each capture overwrites the
     * last. The result is also stored in tempUri, and both are null when the directory is
     * unavailable.
     */
    public final Uri createTempImageUri() {
        tempUri = null;
        File photoFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (photoFile != null) {

            File image = new File(photoFile.getPath(), "pickImageResult.jpeg");
            tempUri = Uri.fromFile(image);
        }
        return tempUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.august_pick_image);

        // Mobile ads are started with the PICK callback; the banner itself is built later in the
        // posted runnable.
        MobileAds.initialize(this, InitCallback.PICK);
        adContainer = (FrameLayout) findViewById(com.applovin.sdk.R.id.ad_view_container);

        // The container's size is only known after layout, so build the banner once it is laid out.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Create a new ad view.
                        AdView adView = new AdView(August_Pick_image.this);
                        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

                        // Replace ad container with new ad view.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                        // Calculate the width of the ad from the container, or the screen if not measured yet.
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;
                        float widthPixels = adContainer.getWidth();
                        if (widthPixels == 0) {
                            widthPixels = outMetrics.widthPixels;
                        }
                        // Adaptive banners take their width in dp, e.g. 1080 px at density 2.75
                        // gives about 392.7, which the cast below truncates to 392.
                        float adWidth = (widthPixels / density);

                        // Send the custom ad size to the SDK.
                        AdSize adSize =
                                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                        August_Pick_image.this, (int) adWidth);
                        adView.setAdSize(adSize);

                        // Make a request to load an ad into the AdView.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);

                    }
                });


        cropView = (CropImageView) findViewById(R.id.CropImageView);
        loadLayout = (RelativeLayout) findViewById(R.id.loadimage);

        cropButton = (Button) findViewById(R.id.cropimage);
        // Hidden until an image is loaded, so a crop cannot be requested from an empty view.
        cropButton.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // handle result of pick image chooser

        if (pendingUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropView.setImageUriAsync(pendingUri);
            loadLayout.setVisibility(View.GONE);
            cropButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }
}
