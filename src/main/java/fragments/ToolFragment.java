package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;

import zoom.ZoomImageViewBase;

/**
 * What the seven tools share: MainFragment shows one, it works on the editor's currentBitmap, and
 * apply or back returns to the menu. panelId is the tool's view over main_image, or View.NO_ID for
 * the tools that preview on main_image itself.
 */
abstract class ToolFragment extends Fragment {
    /**
     * View.NO_ID makes panel() return null, which show and cancelEdit check for.
     */
    final int panelId;
    // the previewed picture apply keeps; null while the user has changed nothing
    Bitmap result;

    ToolFragment(int layout, int panelId) {
        super(layout);
        this.panelId = panelId;
    }

    final August_EditImageActivityAugust editor() {
        return (August_EditImageActivityAugust) requireActivity();
    }

    final View panel() {
        // The panel is looked up on the activity, not on this fragment's page, because the panels
        // belong to the activity's layout.
        return editor().findViewById(panelId);
    }

    /** Called from the main menu once it has turned the pager to this tool's page. */
    void show() {
        // Tools that preview on main_image have no panel to reveal.
        if (panel() != null)
            panel().setVisibility(View.VISIBLE);
    }

    public void cancelEdit() {
        August_EditImageActivityAugust a = editor();
        // Dropping result means the next visit starts with nothing changed.
        result = null;
        if (panel() != null)
            panel().setVisibility(View.INVISIBLE);
        // Puts the committed picture back in place of any preview and refits it, so
        // viewToPicture's matrix holds again.
        a.imageView.setImageBitmap(a.currentBitmap);
        a.imageView.setDisplayType(ZoomImageViewBase.August_DisplayType.FIT_TO_SCREEN);
        a.editMode = 0;
        // Jumping without animation avoids sliding past the other tools' pages.
        a.viewPager.setCurrentItem(0, false);
        a.bannerFlipper.setDisplayedChild(0);
    }

    /** A null bitmap leaves the picture as it is: setCurrentBitmap ignores it. */
    final void keep(Bitmap bitmap) {
        editor().setCurrentBitmap(bitmap);
        // Every apply ends like a back press, returning to the menu.
        cancelEdit();
    }

    /** Maps points on the panels, which cover main_image exactly, to currentBitmap's pixels. */
    final Matrix viewToPicture() {
        August_EditImageActivityAugust a = editor();
        Matrix m = new Matrix();
        // The inverse takes points on the view to drawable pixels. If the matrix cannot be
        // inverted, m stays the identity.
        a.imageView.getImageMatrix().invert(m);
        // a picture from the sticker screen is shown as a double-size copy of currentBitmap
        float scale = a.currentBitmap.getWidth() / (float) a.imageView.getDrawable().getIntrinsicWidth();
        // For example, a 1000-wide currentBitmap shown as a 2000-wide drawable gives a scale of
        // 0.5; equal widths give 1.
        m.postScale(scale, scale);
        return m;
    }

    /** currentBitmap drawn through the colour matrix, shown on main_image until apply or back. */
    final void preview(ColorMatrix colorMatrix) {
        Bitmap src = editor().currentBitmap;
        // A new bitmap is made on each call, so src is never altered and the preview can be
        // redrawn as the controls move.
        result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        editor().imageView.setImageBitmap(result);
    }

    /** currentBitmap with the panel's drawing on it, in the place it covers on screen. */
    final Bitmap drawOnPicture(View drawing) {
        // A mutable copy: currentBitmap stays as it was until keep swaps the copy in.
        Bitmap out = editor().currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // The concat comes before the draw, so the panel's view coordinates land on the picture's
        // pixels.
        canvas.concat(viewToPicture());
        drawing.draw(canvas);
        return out;
    }
}
