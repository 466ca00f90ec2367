package com.xinlan.imageeditlibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickImageTest {
    @Test
    public void pickedPictureIsCroppedAndHandedToTheEditor() throws Exception {
        August_Pick_image pick = Robolectric.buildActivity(August_Pick_image.class).setup().get();
        // A gallery app on the device
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf(pick.getPackageManager()).addResolveInfoForIntent(getContent, gallery);

        pick.findViewById(R.id.loadimage).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent main = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the gallery intent, resolved to the registered component, in
        // EXTRA_INTENT.
        assertEquals("com.example.gallery.Pick", main.getComponent().getClassName());

        // The gallery returns a 3000 x 1500 picture, left half red, right half blue.
        Bitmap picture = Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 1500; x < 3000; x++) for (int y = 0; y < 1500; y++) picture.setPixel(x, y, Color.BLUE);
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the chooser intent, the one the screen started for a result.
        shadowOf(pick).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Polls up to 100 times, 50 ms apart with the main looper idled each time, until the crop
        // view yields a picture.
        for (int i = 0; i < 100 && pick.cropView.getCroppedImage(2000, 2000, CropImageView.RequestSizeOptions.RESIZE_INSIDE) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, pick.findViewById(R.id.loadimage).getVisibility());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.cropimage).getVisibility());

        pick.findViewById(R.id.cropimage).performClick();
        Bitmap cropped = August_Pick_image.croppedBitmap;
        // The whole 3000 x 1500 picture is kept and shrunk by two thirds to 2000 x 1000; x 10 and
        // x 1990 fall in the red and blue halves.
        assertEquals(2000, cropped.getWidth());
        assertEquals(1000, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(10, 500));
        assertEquals(Color.BLUE, cropped.getPixel(1990, 500));
        assertEquals(August_EditImageActivityAugust.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aGrantLoadsTheWaitingPictureForCropping() throws Exception {
        August_Pick_image pick = Robolectric.buildActivity(August_Pick_image.class).setup().get();
        File file = new File(Environment.getExternalStorageDirectory(), "waiting.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the pick was held back for the permissions the result now grants
        August_Pick_image.pendingUri = Uri.fromFile(file);
        // With pendingUri set, a granted result must load that picture at once, seen as the load
        // button hidden and the crop button shown.
        pick.onRequestPermissionsResult(0, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, pick.findViewById(R.id.loadimage).getVisibility());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.cropimage).getVisibility());
    }
}
