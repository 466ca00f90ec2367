package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import zoom.ZoomImageViewBase;

public class August_ImageViewTouch extends ZoomImageViewBase {
    /** Its one implementation, ImageZoomListener, only keeps the activity, so it has no methods. */
    public interface TouchListener {
    }

    public TouchListener flingListener;

    public August_ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the listener; TouchListener declares nothing, so there is nothing to call.
     */
    public void setFlingListener(TouchListener listener) {
        flingListener = listener;
    }
}
