package com.xinlan.imageeditlibrary.editimage.zoomsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import b4.DrawableSticker;
import b4.StickerAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the photo as its child and draws the stickers over it. A touch selects the topmost
 * sticker under the finger and drags it; a touch on a corner icon of the selected sticker hands
 * the gesture to that icon's handler instead.
 */
public class StickerViewn extends FrameLayout {

    /** Told about sticker events; the screen's listener wants none, so nothing is declared yet. */
    public interface StickerListener {
    }

    /** While locked, stickers are neither selected nor moved, and no icons are shown. */
    public boolean locked;
    /**
     * Draws the selected sticker's outline when set; icons are drawn either way.
     */
    public boolean showBorders;
    public StickerListener stickerListener;

    /** In drawing order: the last one is on top. */
    public final List<DrawableSticker> stickers = new ArrayList<>();
    public DrawableSticker currentSticker;
    /**
     * Every icon needs its handler set before it can be touched.
     */
    public List<StickerAction> icons = new ArrayList<>();

    // The icon that owns the current gesture; null while the gesture drags the sticker.
    private StickerAction touchedIcon;
    /**
     * The drag moves the sticker by the difference from this point.
     */
    private float lastX, lastY;
    private final Paint borderPaint = new Paint();

    public StickerViewn(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.GRAY);
        // 2 pixels, not scaled by density.
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<StickerAction> icons) {
        // The list itself is kept, so later changes to it show on the next draw.
        this.icons = icons;
        invalidate();
    }

    /** Places the sticker in the middle of the view and selects it. */
    public void addSticker(DrawableSticker sticker) {
        // Centred at the intrinsic size with no scale: a 200-wide sticker in a 1000-wide view
        // starts at x 400. Before layout the size is 0 and it starts above and left of the view.
        sticker.matrix.setTranslate((getWidth() - sticker.drawable.getIntrinsicWidth()) / 2f,
                (getHeight() - sticker.drawable.getIntrinsicHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        // With no selection, remove(null) finds nothing and the list is unchanged.
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** The photo with its stickers as saved: the selection's border and icons are left out. */
    public Bitmap getResultBitmap() {
        // Needs the view laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        DrawableSticker selected = currentSticker;
        // Cleared for this one draw so border and icons are skipped, then restored so the screen
        // keeps its selection.
        currentSticker = null;
        draw(new Canvas(bitmap));
        currentSticker = selected;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children, the photo, draw first, so the stickers lie over it.
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Locking hides only the border and icons; stickers still draw.
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = currentSticker.getCorners();
        if (showBorders) {
            // Four edges as start and end pairs: left-top to right-top, right-top to right-bottom,
            // right-bottom to left-bottom and back to left-top.
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                    c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        }
        for (StickerAction icon : icons) {
            // corner times 2 and the next index pick that corner's x and y from getCorners.
            icon.draw(canvas, c[icon.corner * 2], c[icon.corner * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // While locked, FrameLayout's default handling takes the event and the gesture state
            // is left unchanged.
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are tested first, so an icon lying over another sticker still wins.
                touchedIcon = iconAt(x, y);
                if (touchedIcon != null) {
                    touchedIcon.handler.onDown(this, event);
                } else {
                    // A touch on empty space clears the selection.
                    currentSticker = stickerAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.handler.onMove(this, event);
                } else if (currentSticker != null) {
                    // Moved in view pixels, so the sticker follows the finger whatever its scale
                    // or rotation.
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.handler.onUp(this, event);
                }
                touchedIcon = null;
                break;
        }
        // Recorded for every action, so each move measures from the previous event.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    // Icons only exist on the selected sticker, so only its corners are looked at.
    private StickerAction iconAt(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getCorners();
        for (StickerAction icon : icons) {
            // Where icons overlap, the first in list order wins.
            if (Math.hypot(x - c[icon.corner * 2], y - c[icon.corner * 2 + 1]) <= icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    private DrawableSticker stickerAt(float x, float y) {
        // Searched from the end, the top of the drawing order, so the sticker seen is the one
        // picked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
