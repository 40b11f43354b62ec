/*
 * Immutable holder for a single ExplorerMapFragment given to its constructor; it defines no
 * methods.
 */
package explorer;

import com.britelio.ui.explorer.ExplorerMapFragment;

public final class MapFragmentRefI {
    public final ExplorerMapFragment fragment;

    public MapFragmentRefI(ExplorerMapFragment explorerMapFragment) {
        this.fragment = explorerMapFragment;
    }

} // end of MapFragmentRefI
