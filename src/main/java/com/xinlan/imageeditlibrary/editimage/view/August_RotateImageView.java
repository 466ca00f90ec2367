/*
 * Draws the bitmap turned about the view's centre, at the largest scale that keeps the whole
 * turned picture visible. Nothing is drawn while bitmap is null. Changing degrees or bitmap does
 * not redraw by itself, so callers must invalidate.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rotate tool's panel: covers the picture with the picture turned by degrees, scaled so that
 * its grown bounds still fit the view.
 */
public class August_RotateImageView extends View {
    public Bitmap bitmap;
    public float degrees;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public August_RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        Matrix turn = new Matrix();
        turn.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // mapRect gives the upright box around the turned picture: a 100x50 bitmap gives 50x100 at
        // 90 degrees and about 106x106 at 45.
        turn.mapRect(bounds);
        // The smaller ratio keeps both sides inside the view: a 1000x500 view with a 50x100 box
        // gives min(20, 5) = 5.
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        // Canvas steps apply to the bitmap in reverse order. The bitmap is centred on the origin,
        // rotated, scaled, and then moved to the view's centre.
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(scale, scale);
        canvas.rotate(degrees);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
    }
}
