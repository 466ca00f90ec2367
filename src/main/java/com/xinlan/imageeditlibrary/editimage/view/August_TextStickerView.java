package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The text tool's panel: shows the typed text where the finger last put it. x and y are in this
 * view's coordinates, the baseline centre of the text.
 */
public class August_TextStickerView extends View {
    public String text = "";
    public float x, y;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public August_TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // 36 dp; at density 3 that is 108 pixels.
        paint.setTextSize(36 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action moves the text, so it follows the finger while dragged.
        x = event.getX();
        y = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, x, y, paint);
    }
}
