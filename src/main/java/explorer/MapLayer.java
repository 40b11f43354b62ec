package explorer;

/**
 * Ordinals are DEFAULT 0 and DATA_QUALITY 1. LayerStateMapping maps them to 1 and 2.
 */
public enum MapLayer {
    DEFAULT,
    DATA_QUALITY;

    private static final Db.a_2 $ENTRIES = new Db.b_2(values());

    MapLayer() {
    }

} // end of MapLayer
