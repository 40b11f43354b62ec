package explorer;

import com.britelio.ui.explorer.ExplorerMapFragment;

import kotlin.jvm.functions.Function0;

/**
 * Action 0 yields the fragment's activity. Any other value yields the fragment itself.
 */
public final class MapFragmentProvider implements Function0<Object> {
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
                return this.fragment.requireActivity();
            default:
                return this.fragment;
        }
    }

} // end of MapFragmentProvider
