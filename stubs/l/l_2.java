// Stands in for Universal Image Loader's FuzzyKeyMemoryCache, under the short name the code uses.
package l;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

public class l_2 extends FuzzyKeyMemoryCache {
    public l_2(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
