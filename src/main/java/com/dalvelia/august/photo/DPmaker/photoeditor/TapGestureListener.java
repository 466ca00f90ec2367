/*
 * Returns true for each single tap-up so the gallery's touch listener treats that event as a
 * click.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public TapGestureListener() {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
