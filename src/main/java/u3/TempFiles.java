package u3;

import java.io.File;

/**
 * photoFile stays null until the sticker tool first writes the picture; each applyStickers
 * reassigns it.
 */
public class TempFiles {
    /**
     * The photo handed from the editor's sticker tool to the sticker screen; a static because the
     * two activities share no other channel for it.
     */
    public static File photoFile;
}
