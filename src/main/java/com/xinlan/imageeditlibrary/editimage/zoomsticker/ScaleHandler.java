package com.xinlan.imageeditlibrary.editimage.zoomsticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

import b4.DrawableSticker;
import b4.StickerHandler;

/**
 * Dragging this icon scales and rotates the selected sticker about its centre, so the corner
 * under the finger follows the finger.
 */
public class ScaleHandler implements StickerHandler {
    // Each move starts again from the transform at touch-down, so rounding does not build up.
    private final Matrix downMatrix = new Matrix();
    private float centreX, centreY, downDistance, downAngle;

    @Override
    public void onDown(StickerViewn view, MotionEvent event) {
        DrawableSticker sticker = view.currentSticker;
        downMatrix.set(sticker.matrix);
        float[] c = sticker.getCorners();
        // Corners 0 and 3 are diagonal, so their midpoint is the centre whatever the rotation.
        centreX = (c[0] + c[6]) / 2;
        centreY = (c[1] + c[7]) / 2;
        downDistance = distance(event);
        downAngle = angle(event);
    }

    @Override
    public void onMove(StickerViewn view, MotionEvent event) {
        Matrix matrix = view.currentSticker.matrix;
        // Ratio of finger distances from the centre: starting 100 pixels out and moving to 150
        // gives 1.5.
        float scale = distance(event) / downDistance;
        // Uniform scale and rotation about the same point commute, so their order here does not
        // matter.
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, centreX, centreY);
        matrix.postRotate(angle(event) - downAngle, centreX, centreY);
    }

    @Override
    public void onUp(StickerViewn view, MotionEvent event) {
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - centreX, event.getY() - centreY);
    }

    private float angle(MotionEvent event) {
        // In degrees, y down, so a rise in angle turns the sticker clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(event.getY() - centreY, event.getX() - centreX));
    }
}
