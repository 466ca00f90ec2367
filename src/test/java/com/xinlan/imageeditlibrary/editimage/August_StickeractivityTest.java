/*
 * Drives the sticker screen on a 200 x 200 flat-colour photo written to TempFiles.photoFile in
 * DCIM/temp, where the editor's sticker tool leaves it. The placeholder art has known flat
 * colours, so single pixels of the view's result bitmap tell which sticker, if any, lies at a
 * point; d1 and h1 fill only the lower-left triangle of their box. Touches go straight to the
 * sticker view as down, move and up, around its centre cx, cy, where a new sticker appears with
 * corners 50 pixels out. Other tests check the save into DCIM/temp, the hand-over to the editor
 * and the failure path.
 */
package com.xinlan.imageeditlibrary.editimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import u3.TempFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class August_StickeractivityTest {
    // Colours of the placeholder art: stickers d1 and h1 (right triangles filling the lower-left
    // half), icons cross, flip, dil and scale.
    static final int PHOTO = 0xff2040c0, D1 = 0xff723333, H1 = 0xff51119d;
    /**
     * Icon order is left-top, right-top, left-bottom, right-bottom, matching index i in
     * iconsSitOnTheCornersOfTheSelectedStickerOnly.
     */
    static final int[] ICONS = {0xff36f299, 0xff353a9d, 0xff30720c, 0xffc72f00};

    File temp;
    August_Stickeractivity a;
    StickerViewn v;
    float cx, cy;

    @Before
    public void open() throws Exception {
        // The editor's sticker tool makes DCIM/temp and leaves the photo there.
        temp = new File(Environment.getExternalStorageDirectory(), "DCIM/temp");
        temp.mkdirs();
        // The photo is stored as JPEG, so its colour comes back only nearly equal, which is why
        // PHOTO is compared with near().
        TempFiles.photoFile = new File(temp, "in.jpeg");
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(TempFiles.photoFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        a = Robolectric.buildActivity(August_Stickeractivity.class).setup().get();
        v = a.stickerView;
        // Read after setup(), once layout has given the view its size.
        cx = v.getWidth() / 2f;
        cy = v.getHeight() / 2f;
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    void touch(float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    void tap(float x, float y) {
        touch(x, y, x, y);
    }

    /**
     * The result bitmap leaves out the corner icons, so its pixels show only photo and stickers.
     */
    int px(float x, float y) {
        return v.getResultBitmap().getPixel((int) x, (int) y);
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8, 16) within 12 each and ignores alpha,
     * allowing for JPEG loss.
     */
    static void near(int expected, int actual) {
        for (int s = 0; s < 24; s += 8) assertEquals(expected >> s & 255, actual >> s & 255, 12);
    }

    @Test
    public void eachCategoryButtonShowsOnlyItsRow() {
        int[] buttons = {R.id.suit, R.id.hair, R.id.glass, R.id.mus, R.id.beard};
        int[] rows = {R.id.scroll_suit, R.id.scroll_cap, R.id.scroll_glass, R.id.scroll_sticker, R.id.scroll_frame};
        // Clicking from last to first means each click must also hide the row the previous click
        // opened.
        for (int i = 4; i >= 0; i--) {
            click(buttons[i]);
            for (int j = 0; j < 5; j++)
                assertEquals(i == j ? View.VISIBLE : View.GONE, a.findViewById(rows[j]).getVisibility());
        }
    }

    @Test
    public void stickersAreAddedDraggedFlippedAndDeleted() {
        click(R.id.suit1);
        // suit1 adds d1 and h1 goes on top at the same centre; cx - 30 lies in both triangles, so
        // the topmost, h1, shows.
        click(R.id.h1);
        assertEquals(H1, px(cx - 30, cy));
        // Dragging h1 105 left moves its box to cx - 155..cx - 55, so d1 shows again at cx - 30
        // and h1 at cx - 135.
        touch(cx, cy, cx - 105, cy);
        assertEquals(D1, px(cx - 30, cy));
        assertEquals(H1, px(cx - 135, cy));
        // Mirroring moves h1's triangle to the right half of its box, so at row cy it now covers
        // cx - 75 and no longer cx - 135.
        tap(cx - 55, cy - 50); // flip icon, right-top of the moved sticker
        assertEquals(H1, px(cx - 75, cy));
        assertNotEquals(H1, px(cx - 135, cy));
        // Tapping the centre selects d1, whose close icon then deletes it, leaving photo there
        // while h1 stays.
        tap(cx, cy);
        tap(cx - 50, cy - 50); // close icon, left-top
        near(PHOTO, px(cx - 30, cy));
        assertEquals(H1, px(cx - 75, cy));
    }

    @Test
    public void removeTakesTheSelectedStickerAndResetOrRemoveAllClearAll() {
        click(R.id.suit1);
        click(R.id.h1);
        // Only the selected sticker, the last added h1, is removed, so d1 shows again.
        click(R.id.remove);
        assertEquals(D1, px(cx - 30, cy));
        click(R.id.h1);
        click(R.id.remove_all);
        assertTrue(v.stickers.isEmpty());
        click(R.id.h1);
        click(R.id.reset);
        near(PHOTO, px(cx - 30, cy));
    }

    @Test
    public void saveWritesPhotoWithStickersAndOpensTheEditor() {
        click(R.id.suit1);
        click(R.id.save);
        File[] out = temp.listFiles();
        // DCIM/temp held in.jpeg before, so exactly one photoN.jpeg afterwards means the input
        // photo was removed by the save.
        assertEquals(1, out.length);
        assertTrue(out[0].getName().matches("photo\\d+\\.jpeg"));
        Bitmap saved = BitmapFactory.decodeFile(out[0].getPath());
        near(D1, saved.getPixel((int) cx - 30, (int) cy));
        near(PHOTO, saved.getPixel((int) cx + 30, (int) cy));
        // The "img" preference tells the editor its input is an image; it is checked before the
        // editor is built from the started intent.
        assertEquals("image", a.getSharedPreferences("preference", 0).getString("img", null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(August_EditImageActivityAugust.class.getName(), next.getComponent().getClassName());

        // The editor opens on the composed picture and removes the handed-over file.
        August_EditImageActivityAugust editor = Robolectric.buildActivity(August_EditImageActivityAugust.class, next).setup().get();
        assertEquals(saved.getWidth(), editor.currentBitmap.getWidth());
        near(D1, editor.currentBitmap.getPixel((int) cx - 30, (int) cy));
        assertFalse(out[0].exists());
    }

    // the photo moved out of DCIM/temp, which is then left missing or taken by a plain file
    void photoElsewhere(boolean blockTemp) throws Exception {
        // Moving the photo one level up empties DCIM/temp so it can be deleted and, with
        // blockTemp, replaced by a plain file where no folder can be made.
        File moved = new File(temp.getParentFile(), "in.jpeg");
        assertTrue(TempFiles.photoFile.renameTo(moved));
        TempFiles.photoFile = moved;
        assertTrue(temp.delete());
        if (blockTemp) assertTrue(temp.createNewFile());
    }

    @Test
    public void saveMakesTheMissingTempFolder() throws Exception {
        photoElsewhere(false);
        click(R.id.save);
        // Save must recreate the folder and write a decodable picture, and still delete the moved
        // input.
        assertEquals(1, temp.listFiles().length);
        assertTrue(BitmapFactory.decodeFile(temp.listFiles()[0].getPath()) != null);
        assertFalse(TempFiles.photoFile.exists());
    }

    @Test
    public void aFailedSaveKeepsThePhotoAndStays() throws Exception {
        photoElsewhere(true);
        click(R.id.save);
        // Every effect of a successful save must be absent: the input survives, no preference is
        // set and the screen stays open.
        assertTrue(TempFiles.photoFile.exists());
        assertEquals("the picture could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(a.getSharedPreferences("preference", 0).getString("img", null));
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.save).getVisibility());
    }

    @Test
    public void touchSelectsTheTopmostStickerUnderIt() {
        click(R.id.suit1);
        click(R.id.h1);
        // h1 dragged 60 right spans cx + 10..cx + 110 while d1 keeps cx - 50..cx + 50; cx - 20
        // hits only d1, cx + 20 hits both and the later-added h1 wins.
        touch(cx, cy, cx + 60, cy);
        tap(cx - 20, cy);
        assertSame(v.stickers.get(0), v.currentSticker);
        tap(cx + 20, cy);
        assertSame(v.stickers.get(1), v.currentSticker);
        // A tap outside every sticker clears the selection.
        tap(5, 5);
        assertNull(v.currentSticker);
    }

    @Test
    public void iconsSitOnTheCornersOfTheSelectedStickerOnly() {
        click(R.id.suit1);
        Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shown));
        Bitmap result = v.getResultBitmap();
        for (int i = 0; i < 4; i++) {
            int x = (int) (cx + (i % 2 == 0 ? -50 : 50)), y = (int) (cy + (i < 2 ? -50 : 50));
            // Eight pixels inside each corner the drawn view shows that corner's icon colour,
            // while the result bitmap does not.
            assertEquals(ICONS[i], shown.getPixel(x + 8, y + 8));
            assertNotEquals(ICONS[i], result.getPixel(x + 8, y + 8));
        }
        // Mirroring d1 top to bottom moves its triangle to the upper-left, which covers (cx, cy -
        // 40).
        tap(cx - 50, cy + 50); // left-bottom mirrors top-bottom
        assertEquals(D1, px(cx, cy - 40));
    }

    @Test
    public void scaleIconScalesAndRotatesAboutTheCentre() {
        click(R.id.suit1);
        // right-bottom corner dragged a quarter turn clockwise and 1.2 times as far out
        touch(cx + 50, cy + 50, cx - 60, cy + 60);
        float[] c = v.currentSticker.getCorners();
        // getCorners lists left-top, right-top, left-bottom, right-bottom; each offset (x, y)
        // becomes 1.2 * (-y, x), so left-top (-50, -50) goes to (60, -60).
        float[] expected = {cx + 60, cy - 60, cx + 60, cy + 60, cx - 60, cy - 60, cx - 60, cy + 60};
        assertArrayEquals(expected, c, 0.5f);
    }
}
