package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop tool's panel: a rectangle, in this view's coordinates, that a finger on a corner
 * resizes and a finger inside moves.
 */
public class August_CropImageView extends View {
    public final RectF rect = new RectF();
    public final Paint paint = new Paint();
    // the edges the finger that went down drags; all four when it moves the whole rectangle
    public boolean left, top, right, bottom;
    public float lastX, lastY;

    public August_CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public final boolean near(float a, float b) {
        // Within 24 dp of an edge counts as on it; at density 2 that is 48 pixels either side.
        return Math.abs(a - b) < 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            left = near(x, rect.left);
            right = near(x, rect.right);
            top = near(y, rect.top);
            bottom = near(y, rect.bottom);
            // Only a corner grabs edges. A touch near a single edge counts as a move when inside,
            // and otherwise drags nothing.
            if (!((left || right) && (top || bottom))) {
                left = right = top = bottom = rect.contains(x, y);
            }
        } else {
            if (left) rect.left += x - lastX;
            if (right) rect.right += x - lastX;
            if (top) rect.top += y - lastY;
            if (bottom) rect.bottom += y - lastY;
            // sort swaps the sides once an edge is dragged past its opposite, so the rectangle
            // never has negative width or height.
            rect.sort();
            invalidate();
        }
        // Recorded on every event, down included, so each move measures from the previous point.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }
}
