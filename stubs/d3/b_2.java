// Stands in for Universal Image Loader's UnlimitedDiskCache, under the short name the code uses.
package d3;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b_2 extends UnlimitedDiskCache {
    public b_2(File cacheDir) {
        super(cacheDir);
    }

    public b_2(File cacheDir, File reserveCacheDir, w.d_2 fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
