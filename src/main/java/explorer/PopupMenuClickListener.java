/*
 * Handles taps in the explorer's overflow popup: action 0 opens network statistics, and any other
 * value logs EXPLORER_SETTINGS and opens preferences. Each branch dismisses the popup last, even
 * when nothing was started.
 */
package explorer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import analytics.bridge.AnalyticsEvent;
import kotlin.Pair;
import navigation.DeepLinkNavigator;
import com.britelio.ui.explorer.ExplorerMapFragment;
import com.britelio.ui.networkstats.NetworkStatsActivity;
import com.britelio.ui.preferences.PreferenceActivity;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final ExplorerMapFragment fragment;
    public final PopupWindow popup;
    public final int action;

    public PopupMenuClickListener(ExplorerMapFragment explorerMapFragment, PopupWindow popupWindow, int action) {
        this.action = action;
        this.fragment = explorerMapFragment;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PopupWindow popupWindow = this.popup;
        ExplorerMapFragment explorerMapFragment = this.fragment;
        switch (this.action) {
            case 0: {
                DeepLinkNavigator navigator = explorerMapFragment.getNavigator();
                Context context = explorerMapFragment.getContext();
                // getClass() only dereferences the navigator, throwing NullPointerException if
                // getNavigator() gave null.
                navigator.getClass();
                // A fragment with no context skips the start but still closes the popup.
                if (context != null) {
                    context.startActivity(new Intent(context, NetworkStatsActivity.class).addFlags(603979776));
                }
                // Dismissal follows the start, so the popup stays up until startActivity returns.
                popupWindow.dismiss();
                return;
            }
            default: {
                // Only this branch logs analytics, with an empty parameter array.
                explorerMapFragment.getAnalytics().trackEvent(AnalyticsEvent.EXPLORER_SETTINGS.getValue(), new Pair[0], null);
                // Same dereference of the navigator as in case 0, done before the context is read.
                explorerMapFragment.getNavigator().getClass();
                Context context = explorerMapFragment.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, PreferenceActivity.class).addFlags(603979776));
                }
                popupWindow.dismiss();
                return;
            }
        }
    }

} // end of PopupMenuClickListener
