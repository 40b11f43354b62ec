/*
 * Holds one ExplorerMapFragment reference, set at construction and never changed; it has no
 * behaviour.
 */
package explorer;

import com.britelio.ui.explorer.ExplorerMapFragment;

public final class MapFragmentRefH {
    public final ExplorerMapFragment fragment;

    public MapFragmentRefH(ExplorerMapFragment explorerMapFragment) {
        this.fragment = explorerMapFragment;
    }

} // end of MapFragmentRefH
