/*
 * Sticker listener that adds nothing; StickerListener must then have no abstract methods.
 */
package com.xinlan.imageeditlibrary.editimage;

import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

public final class EmptyStickerListener implements StickerViewn.StickerListener {
}
