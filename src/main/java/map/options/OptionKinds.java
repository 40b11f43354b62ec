/*
 * Shared constants: four OptionKind values numbered 0 to 3, three of which the option classes pass
 * to their superclass, plus an EdgeInsets with every side at 0.0.
 */
package map.options;

import com.mapbox.maps.EdgeInsets;

public abstract class OptionKinds {
    public static final OptionKind ALT_KIND = new OptionKind(0);
    public static final OptionKind NUMERIC_KIND = new OptionKind(1);
    public static final EdgeInsets ZERO_INSETS = new EdgeInsets(0.0, 0.0, 0.0, 0.0);
    public static final OptionKind PADDING_KIND = new OptionKind(2);
    public static final OptionKind ANCHOR_KIND = new OptionKind(3);
}
