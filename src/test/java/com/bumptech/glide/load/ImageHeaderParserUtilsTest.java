/*
 * Exercises Glide's ImageHeaderParserUtils with two hand-built headers, a JPEG carrying an Exif
 * orientation and a bare PNG, through one DefaultImageHeaderParser and an LruArrayPool.
 * Orientation and type reads are checked along with the stream's position afterwards and the
 * fallbacks for no parsers, a null stream and unknown bytes. A last test loads a red JPEG into an
 * ImageView twice, the second time after clearing memory and deleting the file, to prove the disk
 * cache served it.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParserUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHeaderParserUtilsTest {
    // SOI, then an Exif segment whose one entry is orientation (0x0112) = 6.
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);
    // Signature, IHDR up to colour type 2.
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0);
    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    final LruArrayPool pool = new LruArrayPool();

    /**
     * Takes ints so values above 0x7F and chars can be listed without casts; each keeps its low
     * eight bits.
     */
    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    static InputStream in(byte[] b) {
        return new ByteArrayInputStream(b);
    }

    @Test
    public void orientationIsReadAndStreamRewound() throws IOException {
        InputStream jpeg = in(JPEG);
        assertEquals(6, getOrientation(parsers, jpeg, pool));
        // After the orientation read the stream is back at its start, so the first two bytes come
        // out again.
        assertEquals(0xFF, jpeg.read());
        assertEquals(0xD8, jpeg.read());
        // Without mark support the stream cannot be rewound in place, yet the orientation is still
        // found.
        InputStream noMark = new FilterInputStream(in(JPEG)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(6, getOrientation(parsers, noMark, pool));
        // -1 means no orientation: the PNG has no Exif, the empty list has no parser to ask, and a
        // null stream gives nothing to read.
        assertEquals(-1, getOrientation(parsers, in(PNG), pool));
        assertEquals(-1, getOrientation(Collections.emptyList(), in(JPEG), pool));
        assertEquals(-1, getOrientation(parsers, null, pool));
    }

    @Test
    public void typeIsTold() throws IOException {
        assertEquals(ImageType.PNG, getType(parsers, in(PNG), pool));
        assertEquals(ImageType.JPEG, getType(parsers, in(JPEG), pool));
        // Sixteen zero bytes match no known signature.
        assertEquals(ImageType.UNKNOWN, getType(parsers, in(new byte[16]), pool));
    }

    @Test
    public void glideLoadsFileThenFromDiskCache() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.jpg");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        assertRed(load(view, file));
        // Clearing the view and the memory cache leaves the disk cache as the only copy Glide
        // holds.
        Glide.with(view).clear(view);
        Glide.get(view.getContext()).clearMemory();
        // Glide writes its disk cache after showing the picture.
        File cache = new File(file.getParent(), "image_manager_disk_cache");
        while (Arrays.stream(cache.list()).noneMatch(n -> n.endsWith(".0"))) Thread.sleep(20);
        // Without its source, the picture can only come from the disk cache.
        assertTrue(file.delete());
        assertRed(load(view, file));
    }

    static Bitmap load(ImageView view, File file) throws Exception {
        // The override matches the source's 40 by 30, so the checked pixel (20, 15) lies at the
        // picture's centre.
        Glide.with(view).load(file).override(40, 30).into(view);
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round so
        // Glide's posted result reaches the view.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Or-ing 0x0F0F0F sets the low four bits of each colour channel, hiding small JPEG drift:
     * 0xFFFE0203 becomes 0xFFFF0F0F, while any red below 0xF0 or green or blue above 0x0F fails.
     */
    static void assertRed(Bitmap bitmap) {
        // Red, give or take what JPEG changes.
        assertEquals(0xFFFF0F0F, bitmap.getPixel(20, 15) | 0x0F0F0F);
    }
}
