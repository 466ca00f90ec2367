// Stands in for Universal Image Loader's ImageLoaderConfiguration, under the short name the code uses.
package g3;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.concurrent.Executor;

/**
 * Keeps what the builder settled on, under the builder's letters. The file name generator (q) and
 * the multiple-sizes flag (m) only shape the caches, so they are not kept.
 */
public final class e {
    public final int b, c, d, e;
    public final BitmapProcessor f;
    public final Executor g, h;
    public final boolean i, j;
    public final int k, l, n;
    public final MemoryCache o;
    public final DiskCache p;
    public final ImageDownloader r;
    public final ImageDecoder s;
    public final c_2 t;

    public e(a_2 builder) {
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        j = builder.j;
        k = builder.k;
        l = builder.l;
        n = builder.n;
        o = builder.o;
        p = builder.p;
        r = builder.r;
        s = builder.s;
        t = builder.t;
    }

    public static class a_2 {
        public final Context a;
        // Largest picture kept in the memory cache (b x c) and on disk (d x e), f processing it for disk.
        public int b, c, d, e;
        public BitmapProcessor f;
        // Executors for loading and for cached pictures; i and j say they were supplied, not built.
        public Executor g, h;
        public boolean i, j;
        // Pool size, thread priority and order (1 FIFO, 2 LIFO) the executors are built with.
        public int k, l, n;
        // Keep one size of each picture in memory only.
        public boolean m;
        public MemoryCache o;
        public DiskCache p;
        public w.d_2 q;
        public ImageDownloader r;
        public ImageDecoder s;
        public c_2 t;

        public a_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
