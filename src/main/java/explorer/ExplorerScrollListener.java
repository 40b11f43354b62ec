package explorer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.britelio.ui.common.KeyboardHelper;
import com.britelio.ui.explorer.ExplorerMapFragment;

/**
 * Kind 0 expects an ExplorerMapFragment and reacts in onScrollStateChanged(). Kind 1, RecyclerView's
 * own fast scroller, is in ExplorerScrollListener_lib.java. Other kinds do nothing.
 */
public final class ExplorerScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                // The keyboard is hidden through the search view's own context. A null context
                // skips it.
                View view = ((ExplorerMapFragment) target).getBinding().footerView;
                Context context = view.getContext();
                if (context != null) {
                    KeyboardHelper.hideKeyboard(context, view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public ExplorerScrollListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

} // end of ExplorerScrollListener
