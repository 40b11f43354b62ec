/*
 * Holds a sharing mode; toString gives the Eagerly label for 0 and the Lazily label for any other
 * value.
 */
package app.model;

public final class d0_2 {
    public final int a;
    public d0_2(int mode) {
        this.a = mode;
    }

    public final String toString() {
        switch (a) {
            case 0: return "SharingStarted.Eagerly";
            default: return "SharingStarted.Lazily";
        }
    }
}
