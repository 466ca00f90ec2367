package w;

import b4.ActionHandler;

/**
 * A tap icon whose mode picks what it does to the selected sticker when the finger lifts; mode 13,
 * the one the sticker screen uses, mirrors it top-bottom.
 */
public class ModeAction extends ActionHandler {
    /**
     * No mode is checked here; ActionHandler receives it exactly as given.
     */
    public ModeAction(int mode) {
        super(mode);
    }
}
