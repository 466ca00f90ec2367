// Stands in for Universal Image Loader's StorageUtils and L (log), under the short name the code uses.
package a0;

import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class b_2 {
    public static File v(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    // Written whatever UIL's own log switches say, as the code calls it only to warn or report.
    public static void C(int priority, Throwable t, String message) {
        Log.println(priority, "ImageLoader", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    public static void r(String message) {
        C(Log.DEBUG, null, message);
    }
}
