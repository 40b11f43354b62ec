package app.flag;

import app.util.MessageViewKt;

/**
 * Holds the enabled value as passed in. The class name does not fix it.
 */
public final class FlagEventOff extends MessageViewKt {
    public final boolean enabled;

    public FlagEventOff(boolean enabled) {
        this.enabled = enabled;
    }
}
