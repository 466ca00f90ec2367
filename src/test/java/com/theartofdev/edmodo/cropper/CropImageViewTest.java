package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {
    @Test
    public void draggedRectangleSelectsThosePixels() throws Exception {
        // 100 x 50: red left half, blue right half.
        Bitmap picture = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 2500; x++) picture.setPixel(x % 50, x / 50, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        assertNull(view.c(10, 10, 3));
        view.setImageUriAsync(Uri.fromFile(file));
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Shown at twice its size: dragging the left edge 40 px moves it 20 pixels.
        view.layout(0, 0, 200, 100);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 50, 0));
        Bitmap cropped = view.c(2000, 2000, 3);
        assertEquals("80x50", cropped.getWidth() + "x" + cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(29, 25));
        assertEquals(Color.BLUE, cropped.getPixel(30, 25));
        Bitmap fitted = view.c(40, 40, 3);
        assertEquals("40x25", fitted.getWidth() + "x" + fitted.getHeight());
    }
}
