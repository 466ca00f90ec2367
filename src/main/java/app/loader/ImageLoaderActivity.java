/*
 * Activity base class that sets up the process-wide Universal Image Loader singleton and builds
 * progress dialogs. initImageLoader must run before images are shown through ImageLoader; its
 * guard turns later calls into no-ops, so the configuration is applied once per process. It makes
 * memory and disk caching the display defaults and uses a three-thread FIFO queue, an LRU memory
 * cache and an unbounded disk cache.
 */
package app.loader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderActivity extends AppCompatActivity {
    public final void initImageLoader() {
        if (ImageLoader.getInstance().isInited()) return;
        File cacheDir = StorageUtils.getCacheDirectory(this, true);

        // This is the heap limit in bytes, and the LRU size below is also in bytes. A 256 MB heap
        // (268435456) therefore gives about 53687091 bytes of cache.
        int memClass = (int) Runtime.getRuntime().maxMemory();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        DisplayImageOptions options = optionsBuilder.build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.memoryCacheExtraOptions(480, 800);
        builder.diskCacheExtraOptions(480, 800, null);
        builder.threadPoolSize(3);
        builder.threadPriority(3);
        builder.tasksProcessingOrder(QueueProcessingType.FIFO);
        // Only one decoded size per image URI stays in memory, so caching a new size replaces the
        // old entry.
        builder.denyCacheImageMultipleSizesInMemory();
        // Memory cache limited to a fifth of the maximum heap
        builder.memoryCache(new LruMemoryCache(memClass / 5));
        builder.diskCache(new UnlimitedDiskCache(cacheDir));
        builder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        builder.imageDownloader(new BaseImageDownloader(this));
        builder.imageDecoder(new BaseImageDecoder(false));
        builder.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * Returns the dialog without showing it, so the caller must show and dismiss it. Back cannot
     * close it because it is not cancelable.
     */
    public static Dialog createProgressDialog(Context context, int message) {
        String msg = context.getString(message);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        return dialog;
    }
}
