/*
 * Binds the editing activity to the zoomable image view's TouchListener type; the class itself
 * declares only the constructor and activity field.
 */
package app.ads;

import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.August_ImageViewTouch;

public final class ImageZoomListener implements August_ImageViewTouch.TouchListener {
    public final August_EditImageActivityAugust activity;

    public ImageZoomListener(August_EditImageActivityAugust activity) {
        this.activity = activity;
    }
}
