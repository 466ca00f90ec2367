/*
 * Robolectric tests of the gallery grid and the detail pager over three solid-colour PNGs saved
 * under DCIM/August Photo Maker before each test, one of them in a subfolder. Each picture's
 * colour is kept by path, so a cell or page is checked by the pixel its ImageView shows once
 * Glide's off-thread decode is delivered. The tests cover the grid listing, tap to detail,
 * swiping, sharing, delete with both answers and the back button; Glide is torn down after each.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreensTest {
    /**
     * Absolute paths in saving order; detail screens get this list as their data.
     */
    ArrayList<String> paths = new ArrayList<>();
    /**
     * The colour each file was filled with, keyed by absolute path.
     */
    HashMap<String, Integer> colorOf = new HashMap<>();

    @Before
    public void savePictures() throws Exception {
        String[] names = {"a.png", "b.png", "sub/c.png"};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            File f = new File(Environment.getExternalStorageDirectory(), "DCIM/August Photo Maker/" + names[i]);
            f.getParentFile().mkdirs();
            // PNG is lossless, so pixel (0, 0) of the decoded picture equals the fill colour
            // exactly.
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
            colorOf.put(f.getAbsolutePath(), colors[i]);
        }
    }

    // Glide is a process-wide singleton; each test has its own application
    @After
    public void resetGlide() {
        Glide.tearDown();
    }

    // Glide decodes off the main thread and posts the result back
    static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds, idling the main looper each round so
        // posted results land.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shown.getAsBoolean());
    }

    /**
     * 0 is transparent black, none of the three fill colours, so a view without a bitmap yet keeps
     * waitFor polling.
     */
    static int shown(View v) {
        ImageView iv = (ImageView) v;
        return iv.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /**
     * A null intent opens the gallery with no extras; an intent started by another screen can be
     * passed instead.
     */
    static August_GalleryActivity gallery(Intent intent) {
        return Robolectric.buildActivity(August_GalleryActivity.class, intent).setup().get();
    }

    /**
     * The detail screen takes the path list as "data" and the starting page as "pos".
     */
    August_DetailActivity detail(int pos) {
        Intent intent = new Intent().putStringArrayListExtra("data", paths).putExtra("pos", pos);
        return Robolectric.buildActivity(August_DetailActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsEveryPicture() throws Exception {
        August_GalleryActivity g = gallery(null);
        RecyclerView list = g.findViewById(R.id.list);
        // All three cells are laid out, the one in sub/ included.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            // The gallery's own path order is used, since it need not match the saving order.
            int want = colorOf.get(g.imagePaths.get(i)), cell = i;
            waitFor(() -> shown(list.getChildAt(cell)) == want);
        }
    }

    @Test
    public void tapOpensDetailAtThatPicture() {
        August_GalleryActivity g = gallery(null);
        RecyclerView list = g.findViewById(R.id.list);
        View cell = list.getChildAt(1);
        // Down and up at the centre of the second cell at the same instant make a tap.
        float x = cell.getX() + cell.getWidth() / 2f, y = cell.getY() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(g.isFinishing());
        Intent next = shadowOf(g).getNextStartedActivity();
        August_DetailActivity d = Robolectric.buildActivity(August_DetailActivity.class, next).setup().get();
        // The detail screen opens at the tapped page and titles itself with that picture's path.
        assertEquals(1, d.viewPager.getCurrentItem());
        assertEquals(g.imagePaths.get(1), d.getTitle().toString());
    }

    @Test
    public void swipeUpdatesTitle() {
        August_DetailActivity d = detail(1);
        ViewPager pager = d.viewPager;
        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes the halfway point, so the pager settles on the
        // next page, 2.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        assertEquals(paths.get(2), d.getTitle().toString());
    }

    @Test
    public void eachPageShowsItsPicture() throws Exception {
        int pages = 0;
        // At page 1 a ViewPager keeps one page on each side by default, so all three preview
        // fragments are attached.
        for (Fragment f : detail(1).getSupportFragmentManager().getFragments()) {
            if (f instanceof August_DetailActivity.PreviewFragment) {
                int want = colorOf.get(((August_DetailActivity.PreviewFragment) f).imageUrl);
                waitFor(() -> shown(f.getView().findViewById(R.id.GalleryPreviewImg)) == want);
                pages++;
            }
        }
        assertEquals(3, pages);
    }

    @Test
    public void shareSendsMediaStoreCopy() {
        August_DetailActivity d = detail(1);
        d.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The receiving app is handed a content uri rather than a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    // Robolectric's media provider throws where a device's deletes no row; the pictures have none
    public static class NoRows extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        /**
         * Reports no rows deleted instead of throwing.
         */
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    August_DetailActivity answerDelete(int page, int button) {
        // Registered under the "media" authority so the screen's MediaStore delete reaches NoRows.
        Robolectric.setupContentProvider(NoRows.class, "media");
        August_DetailActivity d = detail(1);
        // The pager moves after opening at page 1, so the tests show that the page on screen is
        // the one removed, not the opening one.
        d.viewPager.setCurrentItem(page);
        d.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the dialog's answer posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void deleteYesAfterPagingRemovesThePictureOnScreen() {
        August_DetailActivity d = answerDelete(2, AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(paths.get(2)).exists());
        assertTrue(new File(paths.get(1)).exists());
        // The gallery started next lists only the two remaining pictures.
        assertEquals(2, gallery(shadowOf(d).getNextStartedActivity()).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deleteNoKeepsFile() {
        August_DetailActivity d = answerDelete(1, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(paths.get(1)).exists());
        // Answering no starts no other screen.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void backOpensGallery() {
        August_DetailActivity d = detail(1);
        // Back finishes the detail screen and starts the gallery.
        d.findViewById(R.id.back).performClick();
        assertTrue(d.isFinishing());
        assertEquals(August_GalleryActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
