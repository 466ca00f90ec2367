/*
 * Drives the photo editor screen with Robolectric and native graphics, starting each test from a
 * 200 x 100 picture of one flat colour handed over through August_Pick_image.croppedBitmap.
 * Helpers choose a tool by clicking the matching child of the tools row, tap items in option rows,
 * and drag over panels at screen points mapped from picture pixels through the image matrix.
 * applyAndSave commits the edit, saves it and decodes the written file. Every pixel starts as
 * PHOTO, so counting pixels that differ from it shows where an edit landed. Further tests cover
 * back navigation, the exit dialog, a failed save and the image loader settings.
 */
package com.xinlan.imageeditlibrary.editimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import u3.TempFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class August_EditImageActivityAugustTest {
    static final int PHOTO = Color.rgb(100, 150, 200);
    Bitmap picture;
    August_EditImageActivityAugust a;

    @Before
    public void open() {
        picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PHOTO);
        // as the crop screen hands its result over
        August_Pick_image.croppedBitmap = picture;
        // The field is set before setup() so the activity finds the picture while it is created;
        // backFromEachToolLeavesThePicture expects that very Bitmap on screen.
        a = Robolectric.buildActivity(August_EditImageActivityAugust.class).setup().get();
    }

    /**
     * Tool modes count from 1, so mode 1 clicks child 0 of the tools row; editMode 0 is the main
     * menu, as the back test checks.
     */
    void choose(int mode) {
        ((ViewGroup) a.mainFragment.requireView().findViewById(R.id.tools)).getChildAt(mode - 1).performClick();
    }

    void tap(int row, int i) {
        ((ViewGroup) a.findViewById(row)).getChildAt(i).performClick();
    }

    /**
     * Apply must come first so the current tool's edit is in the picture that save writes;
     * savedFile then names the new PNG.
     */
    Bitmap applyAndSave() {
        a.applyButton.performClick();
        a.saveButton.performClick();
        return BitmapFactory.decodeFile(a.savedFile.getPath());
    }

    // where the picture's pixel (x, y) is on screen, on main_image and the panels over it
    float[] at(float x, float y) {
        // mapPoints converts in place from picture to view coordinates; if the view is 400 wide,
        // the fitted picture scales by 2 and (100, 50) lands at x 200, at the vertical centre.
        float[] p = {x, y};
        a.imageView.getImageMatrix().mapPoints(p);
        return p;
    }

    /**
     * Only one move is sent, so the tool sees a straight jump from start to end with no points
     * between.
     */
    void drag(int panel, float[] from, float[] to) {
        View v = a.findViewById(panel);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    /**
     * Counts over the half-open box [left, right) x [top, bottom); (0, 0, 200, 100) covers every
     * pixel of the test picture.
     */
    static int changed(Bitmap b, int left, int top, int right, int bottom) {
        int n = 0;
        for (int x = left; x < right; x++)
            for (int y = top; y < bottom; y++)
                if (b.getPixel(x, y) != PHOTO) n++;
        return n;
    }

    @Test
    public void saveWritesTheShownPictureAsPng() {
        Bitmap saved = applyAndSave();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/August Photo Maker"), a.savedFile.getParentFile());
        assertTrue(a.savedFile.getName().matches("IMG_\\d+\\.png"));
        // Zero changed pixels means a save with no edit reproduces the picture exactly, which the
        // lossless PNG format allows.
        assertEquals(0, changed(saved, 0, 0, 200, 100));
        assertEquals(200, saved.getWidth());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        // a plain file stands where the album folder belongs
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/August Photo Maker");
        album.getParentFile().mkdirs();
        // A plain file at the album path leaves no way to make the folder there, so the save must
        // fail and show the failure toast.
        album.createNewFile();
        a.saveButton.performClick();
        assertEquals("the picture could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterMakesItGrey() {
        choose(1);
        tap(R.id.filters, 0);
        int p = applyAndSave().getPixel(50, 50);
        // Grey means equal red, green and blue channels.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
    }

    @Test
    public void brightnessMakesItBrighter() {
        choose(2);
        ((SeekBar) a.findViewById(R.id.brightness_bar)).setProgress(150);
        // The expected pixel is PHOTO with 50 added to each channel, (100, 150, 200) to (150, 200,
        // 250), so progress 150 stands for +50 here.
        assertEquals(Color.rgb(150, 200, 250), applyAndSave().getPixel(50, 50));
    }

    @Test
    public void textIsDrawnWhereItWasDragged() {
        choose(3);
        ((EditText) a.findViewById(R.id.text_input)).setText("WW");
        // Text placed at picture point (100, 50) is dragged to (150, 80); the checked box 135..165
        // by 62..80 surrounds the new spot, and the untouched left half shows it left its first
        // place.
        drag(R.id.text_sticker_panel, at(100, 50), at(150, 80));
        Bitmap saved = applyAndSave();
        assertTrue(changed(saved, 135, 62, 165, 80) > 20);
        assertEquals(0, changed(saved, 0, 0, 100, 100));
    }

    @Test
    public void rotateBy90SwapsWidthAndHeight() {
        choose(4);
        ((SeekBar) a.findViewById(R.id.rotate_bar)).setProgress(90);
        Bitmap saved = applyAndSave();
        assertEquals(100, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void paintDrawsTheStrokeInTheChosenColour() {
        choose(5);
        // The third colour chip is expected to be pure blue.
        tap(R.id.colours, 2);
        // The stroke runs along row 50 from x 20 to 180; pixel (100, 50) lies on it, while (100,
        // 20), 30 rows above, must stay untouched.
        drag(R.id.custom_paint_view, at(20, 50), at(180, 50));
        Bitmap saved = applyAndSave();
        assertEquals(Color.BLUE, saved.getPixel(100, 50));
        assertEquals(PHOTO, saved.getPixel(100, 20));
    }

    @Test
    public void cropKeepsTheRectangle() {
        choose(6);
        // Dragging from the bottom-right corner (200, 100) to (150, 60) should leave a 150 x 60
        // crop anchored at the top-left.
        drag(R.id.crop_panel, at(200, 100), at(150, 60));
        Bitmap saved = applyAndSave();
        assertEquals(150, saved.getWidth());
        assertEquals(60, saved.getHeight());
    }

    @Test
    public void stickerToolHandsThePictureToTheStickerScreen() {
        choose(7);
        // Apply alone is enough: the sticker tool writes the picture to TempFiles.photoFile,
        // starts the sticker screen and finishes the editor.
        a.applyButton.performClick();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/temp"), TempFiles.photoFile.getParentFile());
        assertEquals(200, BitmapFactory.decodeFile(TempFiles.photoFile.getPath()).getWidth());
        assertEquals(August_Stickeractivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFromEachToolLeavesThePicture() {
        // For filter and paint a real edit is made first, so back must discard it, restore the
        // original Bitmap object and return to editMode 0.
        for (int mode = 1; mode <= 7; mode++) {
            choose(mode);
            if (mode == 1) tap(R.id.filters, 2);
            if (mode == 5) drag(R.id.custom_paint_view, at(20, 50), at(180, 50));
            a.backButton.performClick();
            assertEquals(0, a.editMode);
            assertSame(picture, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        }
        // The paint overlay must be hidden again once the paint tool is left.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.custom_paint_view).getVisibility());
        assertEquals(0, changed(applyAndSave(), 0, 0, 200, 100));
    }

    @Test
    public void backAtTheMenuAsksAfterAChange() {
        choose(1);
        tap(R.id.filters, 1);
        // Applying a filter marks the picture as changed, which is what makes back ask.
        a.applyButton.performClick();
        // The first pass answers No and the activity must stay; the second answers Yes and only
        // then must it finish.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(a.isFinishing());
            a.backButton.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(which).performClick();
            // Idling the main looper lets the button's handler run before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAtTheMenuLeavesAtOnceWhileNothingChanged() {
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openingConfiguresTheImageLoader() throws Exception {
        Field configuration = ImageLoader.class.getDeclaredField("configuration");
        configuration.setAccessible(true);
        Object config = configuration.get(ImageLoader.getInstance());
        // Both the normal and the cached-image executors are expected to have three core threads,
        // read through private fields.
        for (String name : new String[]{"taskExecutor", "taskExecutorForCachedImages"}) {
            Field executor = ImageLoaderConfiguration.class.getDeclaredField(name);
            executor.setAccessible(true);
            assertEquals(3, ((ThreadPoolExecutor) executor.get(config)).getCorePoolSize());
        }
        Field cache = FuzzyKeyMemoryCache.class.getDeclaredField("cache");
        Field maxSize = LruMemoryCache.class.getDeclaredField("maxSize");
        cache.setAccessible(true);
        maxSize.setAccessible(true);
        // The memory cache is expected to wrap an LRU cache whose limit is a fifth of the maximum
        // heap; the int cast applies before the division.
        assertEquals((int) Runtime.getRuntime().maxMemory() / 5, maxSize.get(cache.get(ImageLoader.getInstance().getMemoryCache())));
    }

    // the rules the tools rest on

    @Test
    public void thePictureIsFittedWholeAndCentred() {
        // The test expects width to be the limiting side for this 2:1 picture, so it spans the
        // view's width and is centred top to bottom.
        RectF shown = new RectF(0, 0, 200, 100);
        a.imageView.getImageMatrix().mapRect(shown);
        assertEquals(a.imageView.getWidth(), shown.width(), 0.5);
        assertEquals(a.imageView.getHeight() / 2f, shown.centerY(), 0.5);
    }

    @Test
    public void aSwipeDoesNotTurnTheToolsPager() {
        choose(3);
        // A long leftward drag must leave the pager on item 3, the page choose(3) opened, so only
        // the tools row switches pages.
        drag(R.id.bottom_gallery, new float[]{300, 40}, new float[]{10, 40});
        assertEquals(3, a.viewPager.getCurrentItem());
    }
}
