/*
 * Sticker tool hand-off: apply saves currentBitmap as a JPEG in DCIM/temp, publishes that file
 * through TempFiles.photoFile, starts the sticker screen and finishes this editor. The static is
 * set before the start, since the sticker screen reads it.
 */
package fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;
import com.xinlan.imageeditlibrary.editimage.August_Stickeractivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import u3.TempFiles;

/**
 * Tool 7: stickers are placed on their own screen, which reads the picture from
 * TempFiles.photoFile and later opens a fresh editor, so this one finishes.
 */
public class StickerFragment extends ToolFragment {
    public StickerFragment() {
        super(R.layout.august_fragment_edit_sticker, R.id.sticker_panel);
    }

    public void applyStickers() {
        August_EditImageActivityAugust a = editor();
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/temp");
        // The result of mkdirs is not checked; an existing folder gives false and the write goes
        // ahead into it.
        dir.mkdirs();
        TempFiles.photoFile = new File(dir, "photo.jpeg");
        try (FileOutputStream out = new FileOutputStream(TempFiles.photoFile)) {
            // Quality 100 keeps JPEG loss at its least; try-with-resources closes the stream even
            // if compress throws.
            a.currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // An IOException is only logged, and the sticker screen is started all the same.
            e.printStackTrace();
        }
        a.startActivity(new Intent(a, August_Stickeractivity.class));
        a.finish();
    }
}
