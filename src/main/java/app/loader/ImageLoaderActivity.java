package app.loader;

import a0.b_2;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import g3.c_2;
import g3.d_2;
import g3.e;
import g3.g_2;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import l.l_2;

public class ImageLoaderActivity extends AppCompatActivity {
    public final void initImageLoader() {
        // Leave an existing configuration alone. Replacing it requires calling destroy() on the
        // loader first.
        if (d_2.c().a != null) return;
        File cacheDir = b_2.v(this, true);

        // maxMemory() is in bytes. For example, a 256 MiB heap gives 268435456, which still fits
        // in an int.
        int memClass = (int) Runtime.getRuntime().maxMemory();
        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        c_2 options = new c_2(optionsBuilder);

        e.a_2 builder = new e.a_2(this);
        builder.b = 480;
        builder.c = 800;
        builder.t = options;
        builder.d = 480;
        builder.e = 800;
        builder.f = null;
        // Only warns if executors were already supplied. Nothing else changes.
        if (builder.g != null || builder.h != null) {
            b_2.C(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // k, l and n are passed unchanged to g3.a_2.a when the executors are built below.
        builder.k = 3;
        if (builder.g != null || builder.h != null) {
            b_2.C(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.l = 3;
        if (builder.g != null || builder.h != null) {
            b_2.C(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.n = 1;
        builder.m = true;
        // Memory cache limited to a fifth of the maximum heap
        builder.o = new f3.a_2(memClass / 5);
        // Setting p here means the default disk-cache branch below finds it already set.
        d3.b_2 diskCache = new d3.b_2(cacheDir);
        if (builder.q != null) {
            b_2.C(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.p = diskCache;
        w.d_2 fileNameGenerator = new w.d_2(10);
        b_2.C(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        builder.q = fileNameGenerator;
        builder.r = new k3.a_2(this);
        builder.s = new j3.a_2();
        builder.t = options;

        // Fill in defaults for anything still unset
        if (builder.g == null) {
            // Both executors are built from the same k, l and n. A supplied executor is kept, and
            // its flag (i or j) is set instead.
            builder.g = (ThreadPoolExecutor) g3.a_2.a(builder.k, builder.l, builder.n);
        } else {
            builder.i = true;
        }
        if (builder.h == null) {
            builder.h = (ThreadPoolExecutor) g3.a_2.a(builder.k, builder.l, builder.n);
        } else {
            builder.j = true;
        }
        if (builder.p == null) {
            if (builder.q == null) {
                builder.q = new w.d_2(10);
            }
            Context context = builder.a;
            w.d_2 nameGenerator = builder.q;
            File externalCacheDir = b_2.v(context, false);
            File imagesDir = new File(externalCacheDir, "uil-images");
            // Uses "uil-images" when it exists or can be created. Otherwise it falls back to the
            // external cache directory itself.
            File reserveDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : externalCacheDir;
            File preferredDir = b_2.v(context, true);
            builder.p = new d3.b_2(preferredDir, reserveDir, nameGenerator);
        }
        if (builder.o == null) {
            Context context = builder.a;
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000: the application requests a large heap
            int cacheSize = ((context.getApplicationInfo().flags & 0x100000) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            builder.o = new f3.a_2(cacheSize);
        }
        // m is set to true above, so the memory cache chosen above is always wrapped in l_2 here.
        if (builder.m) {
            builder.o = new l_2(builder.o, new o3.c_2());
        }
        if (builder.r == null) {
            Context context = builder.a;
            builder.r = new k3.a_2(context);
        }
        if (builder.s == null) {
            builder.s = new j3.a_2();
        }
        if (builder.t == null) {
            builder.t = new c_2(new c_2.a_2());
        }
        e config = new e(builder);

        d_2 imageLoader = d_2.c();
        // The check is repeated under the lock because the early return above reads a without
        // holding it. Only one call can install a configuration.
        synchronized (imageLoader) {
            if (imageLoader.a == null) {
                b_2.r("Initialize ImageLoader with configuration");
                // b is assigned before a, and a is the field the early-return check tests.
                imageLoader.b = new g_2(config);
                imageLoader.a = config;
            } else {
                b_2.C(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so the caller must dismiss it. It is returned
     * unshown.
     */
    public static Dialog createProgressDialog(Context context, int message) {
        String msg = context.getString(message);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        return dialog;
    }
}
