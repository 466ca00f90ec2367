package b4;

import android.view.MotionEvent;

import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

/**
 * A tap icon: 1 deletes the selected sticker, 0 mirrors it left-right, 13 mirrors it top-bottom.
 * It acts when the finger lifts, like a button.
 */
public class ActionHandler implements StickerHandler {
    public final int action;

    public ActionHandler(int action) {
        this.action = action;
    }

    @Override
    public void onDown(StickerViewn view, MotionEvent event) {
    }

    @Override
    public void onMove(StickerViewn view, MotionEvent event) {
    }

    @Override
    public void onUp(StickerViewn view, MotionEvent event) {
        // Codes other than 1, 0 and 13 make the icon do nothing.
        if (action == 1) {
            view.removeCurrentSticker();
        } else if (action == 0) {
            // Only the flag changes; the matrix is untouched, so position, scale and rotation stay
            // as they were.
            view.currentSticker.flippedX = !view.currentSticker.flippedX;
        } else if (action == 13) {
            view.currentSticker.flippedY = !view.currentSticker.flippedY;
        }
    }
}
