package b4;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A sticker drawn from a drawable at the drawable's own size; matrix carries its move, scale and
 * rotation from the drawable's bounds to the view.
 */
public class DrawableSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();
    // Mirroring is kept out of the matrix so the corner icons stay on the corners they are named
    // after instead of swapping sides with the picture.
    public boolean flippedX, flippedY;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed at the intrinsic size, so drawing, getCorners, contains and the flip
        // pivot all share one rectangle.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Applied after concat, in the drawable's own space about its centre, so the sticker
        // mirrors in place; a 200 by 100 drawable flips about 100, 50.
        canvas.scale(flippedX ? -1 : 1, flippedY ? -1 : 1, drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Left-top, right-top, left-bottom and right-bottom as x,y pairs in the view, the order of
     * StickerAction's corner numbers.
     */
    public float[] getCorners() {
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted; invert then returns false and leaves inverse
        // as the identity.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(drawable.getBounds()).contains(point[0], point[1]);
    }
}
