package b4;

import android.view.MotionEvent;

import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

/**
 * What a corner icon does: once a touch lands on the icon, the whole gesture is handed here
 * instead of dragging the sticker.
 */
public interface StickerHandler {
    /**
     * Only called once the touch lands on an icon, which needs a selected sticker.
     */
    void onDown(StickerViewn view, MotionEvent event);

    void onMove(StickerViewn view, MotionEvent event);

    void onUp(StickerViewn view, MotionEvent event);
}
