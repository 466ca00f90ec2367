package app.storage;

import java.io.File;

/**
 * Holds a file shared between screens; InitCallback.DEFAULT reads it.
 */
public final class FileStore {
    /**
     * Static and null until a screen assigns it, so readers must allow for null.
     */
    public static File file;
}
