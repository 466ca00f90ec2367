package w;

import android.view.MotionEvent;

import b4.StickerHandler;

import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

/**
 * A tap icon whose mode picks what it does to the selected sticker when the finger lifts; mode 13,
 * the one the sticker screen uses, mirrors it top-bottom.
 */
public class ModeAction implements StickerHandler {
    public final int mode;

    public ModeAction(int mode) {
        this.mode = mode;
    }

    @Override
    public void onDown(StickerViewn view, MotionEvent event) {
    }

    @Override
    public void onMove(StickerViewn view, MotionEvent event) {
    }

    @Override
    public void onUp(StickerViewn view, MotionEvent event) {
        if (mode == 13) {
            view.currentSticker.flippedY = !view.currentSticker.flippedY;
        }
    }
}
