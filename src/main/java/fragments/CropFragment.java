/*
 * Lets the user choose a part of the current picture. show maps the drawable's bounds through the
 * image view's matrix, which puts the panel's rectangle in view coordinates. applyCropImage maps
 * the rectangle back through viewToPicture, clips it to the bitmap, and then either keeps the
 * cut-out or cancels.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.view.August_CropImageView;

/** Tool 6: crop_panel's rectangle starts on the whole picture. */
public class CropFragment extends ToolFragment {
    public CropFragment() {
        super(R.layout.august_fragment_edit_crop, R.id.crop_panel);
    }

    @Override
    void show() {
        super.show();
        August_CropImageView panel = (August_CropImageView) panel();
        panel.rect.set(editor().imageView.getDrawable().getBounds());
        editor().imageView.getImageMatrix().mapRect(panel.rect);
        panel.invalidate();
    }

    public void applyCropImage() {
        Bitmap src = editor().currentBitmap;
        // A copy is mapped so that the panel's own rectangle stays in view coordinates.
        RectF r = new RectF(((August_CropImageView) panel()).rect);
        viewToPicture().mapRect(r);
        Rect inside = new Rect();
        // createBitmap takes whole-pixel offsets and sizes, so the mapped rectangle is rounded
        // first.
        r.round(inside);
        // a rectangle dragged off the picture keeps only the part on it, or nothing
        if (inside.intersect(0, 0, src.getWidth(), src.getHeight()) && !inside.isEmpty()) {
            keep(Bitmap.createBitmap(src, inside.left, inside.top, inside.width(), inside.height()));
        } else {
            // Reached when nothing overlaps the picture, for example a rectangle mapped to start
            // at x 1200 on a bitmap 1000 pixels wide.
            cancelEdit();
        }
    }
}
