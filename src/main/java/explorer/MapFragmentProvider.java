package explorer;

import com.britelio.ui.explorer.ExplorerMapFragment;

/**
 * Action 0 yields the result of Y(). Any other value yields the fragment itself.
 */
public final class MapFragmentProvider implements Lb.a_2 {
    public final ExplorerMapFragment fragment;
    public final int action;

    public MapFragmentProvider(ExplorerMapFragment explorerMapFragment, int action) {
        this.action = action;
        this.fragment = explorerMapFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.fragment.Y();
            default:
                return this.fragment;
        }
    }

} // end of MapFragmentProvider
