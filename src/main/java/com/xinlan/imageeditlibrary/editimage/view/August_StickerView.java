package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The sticker tool's panel. Stickers are placed on their own screen, so it draws nothing. */
public class August_StickerView extends View {
    public August_StickerView(Context context, AttributeSet attrs) {
        // Only the layout constructor exists, so the view is made by inflating XML.
        super(context, attrs);
    }
}
