/*
 * Two explorer map layers; LayerStateMapping indexes its table by their ordinals.
 */
package explorer;

public enum MapLayer {
    DEFAULT,
    DATA_QUALITY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    MapLayer() {
    }

} // end of MapLayer
