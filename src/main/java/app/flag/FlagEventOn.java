/*
 * Event carrying one boolean, fixed at construction, for a flag turned on.
 */
package app.flag;

public final class FlagEventOn {
    public final boolean enabled;

    public FlagEventOn(boolean enabled) {
        this.enabled = enabled;
    }
}
