/*
 * Completion callback for Google Mobile Ads initialization, shared as two ready-made instances
 * whose mode picks the branch. PICK (mode 0) reads the image picker's pending Uri; DEFAULT, like
 * any other mode value, reads the file held by FileStore.
 */
package app.ads;

import android.net.Uri;

import app.storage.FileStore;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.xinlan.imageeditlibrary.editimage.August_Pick_image;

import java.io.File;

public final class InitCallback implements OnInitializationCompleteListener {
    public static final InitCallback
        PICK = new InitCallback(0),
        DEFAULT = new InitCallback(1)
    ;
    public final int mode;

    public InitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only reads a static field; nothing else is done here
        switch (mode) {
            case 0: {
                Uri imageUri = August_Pick_image.pendingUri;
                return;
            }
            default: {
                File file = FileStore.file;
                return;
            }
        }
    }
}
