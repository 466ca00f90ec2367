/*
 * Asks each header parser, in list order, for an image's orientation or type and returns the first
 * definite answer. If the input is null or no parser can tell, it returns -1 or UNKNOWN. The
 * stream forms wrap a stream without mark support in a RecyclableBufferedInputStream backed by the
 * ArrayPool. They mark it once and reset after every parser, so each parser reads from the same
 * start. The buffer form restores the saved position instead. Resets run in finally blocks, so
 * when a parser throws, the input is rewound before the exception propagates.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5242880 bytes is 5 MiB, the most a parser may read past the mark; reading further can
        // invalidate the mark and make the reset throw.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            // -1 means this parser could not tell, so the loop moves on; with answers -1 and then
            // 6, the method returns 6 without asking any later parser.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Same 5 MiB read limit as the orientation path.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Works like the stream form, for a picture Glide reloads from its disk cache. A null buffer
     * or an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Saved so every parser starts where the caller left the buffer, not at zero.
        int position = buffer.position();
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(buffer);
            } finally {
                // A parser reads the buffer forward, so the next one starts from the same place.
                buffer.position(position);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
