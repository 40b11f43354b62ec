/*
 * Event carrying one boolean, fixed at construction, for a flag turned off.
 */
package app.flag;

public final class FlagEventOff {
    public final boolean enabled;

    public FlagEventOff(boolean enabled) {
        this.enabled = enabled;
    }
}
