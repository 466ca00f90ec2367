package b4;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * Writes the bitmap into the file as JPEG. A failed write is rethrown unchecked, as
     * IllegalStateException, so the caller can catch it beside the IllegalArgumentException of a
     * bitmap that cannot be made.
     */
    public static void save(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail; try-with-resources closes the stream even when
            // writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
