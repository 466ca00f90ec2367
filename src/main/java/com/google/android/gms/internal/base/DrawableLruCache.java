/*
 * An LRU cache of drawables that holds at most ten, because LruCache counts each entry as size one
 * unless sizeOf is overridden.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class DrawableLruCache extends LruCache<Object, Drawable> {
    public DrawableLruCache() {
        super(10);
    }
}
