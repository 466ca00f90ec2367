package zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's picture view. The tools map touches on their panels to picture pixels through
 * getImageMatrix(), so the picture is always shown through the matrix FIT_TO_SCREEN sets up.
 */
public class ZoomImageViewBase extends ImageView {
    public enum August_DisplayType {
        // the whole picture, scaled to fit the view and centred in it
        FIT_TO_SCREEN
    }

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor so the matrix the tools invert fits and centres the picture from
        // the first layout.
        setDisplayType(August_DisplayType.FIT_TO_SCREEN);
    }

    /**
     * The argument is not read; every call sets FIT_CENTER.
     */
    public void setDisplayType(August_DisplayType type) {
        // FIT_TO_SCREEN, the only type, is what ImageView's FIT_CENTER draws
        setScaleType(ScaleType.FIT_CENTER);
    }
}
