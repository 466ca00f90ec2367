// Stands in for Universal Image Loader's BaseImageDownloader, under the short name the code uses.
package k3;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }
}
