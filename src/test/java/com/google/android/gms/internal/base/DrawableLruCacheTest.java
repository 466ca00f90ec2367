/*
 * Expects the cache to hold ten drawables and to evict the least recently used entry when an
 * eleventh is put.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableLruCacheTest {
    @Test
    public void keepsTenAndDropsLeastRecentlyUsed() {
        DrawableLruCache cache = new DrawableLruCache();
        for (int i = 0; i < 10; i++) cache.put(i, new ColorDrawable(i));
        // Reading key 0 leaves key 1 as the least recently used, so the put of key 10 should evict
        // 1 and keep 0.
        cache.get(0);
        cache.put(10, new ColorDrawable(10));
        assertEquals(10, cache.size());
        assertNull(cache.get(1));
        assertNotNull(cache.get(0));
    }
}
