// Stands in for Universal Image Loader's LruMemoryCache, under the short name the code uses.
package f3;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class a_2 extends LruMemoryCache {
    public a_2(int maxSize) {
        super(maxSize);
    }
}
