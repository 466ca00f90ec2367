// Stands in for Universal Image Loader's fuzzy key comparator (MemoryCacheUtils.createFuzzyKeyComparator), under the short name the code uses.
package o3;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public class c_2 implements Comparator<String> {
    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
