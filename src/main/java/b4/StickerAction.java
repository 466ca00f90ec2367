package b4;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn centred on one corner of the selected sticker (0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); its handler is set by the screen after construction.
 */
public class StickerAction {
    public final Drawable icon;
    public final int corner;
    public StickerHandler handler;

    public StickerAction(Drawable icon, int corner) {
        this.icon = icon;
        this.corner = corner;
    }

    // The touch area is the icon's own circle, so a bigger icon is also easier to hit.
    public float getRadius() {
        // Half the intrinsic width: a 48-pixel icon is hit within 24 pixels of its corner.
        return icon.getIntrinsicWidth() / 2f;
    }

    public void draw(Canvas canvas, float x, float y) {
        // Truncated to whole pixels, so a 47-pixel icon gets radius 23 and draws 46 wide.
        int r = (int) getRadius();
        icon.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        icon.draw(canvas);
    }
}
