/*
 * When its PopupWindow is dismissed, removes view from parent; both are fixed at construction, and
 * the constructor takes the view first.
 */
package explorer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ViewGroup parent;
    public final View view;

    public PopupDismissListener(View view, ViewGroup viewGroup) {
        this.parent = viewGroup;
        this.view = view;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.parent.removeView(this.view);
    }

} // end of PopupDismissListener
