/*
 * Wraps one ExplorerMapFragment in a final field set by the constructor, with nothing else.
 */
package explorer;

import com.britelio.ui.explorer.ExplorerMapFragment;

public final class MapFragmentRefM {
    public final ExplorerMapFragment fragment;

    public MapFragmentRefM(ExplorerMapFragment explorerMapFragment) {
        this.fragment = explorerMapFragment;
    }

} // end of MapFragmentRefM
