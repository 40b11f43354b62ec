/*
 * Holds the views of a map-centred screen in sixteen public final fields. Four constructors each
 * take a different set of concrete view types, such as a MapView, a SearchView, a LineChart or
 * RewardsQualityCardView instances. Because of that, fields that receive different types are
 * declared as View or ViewGroup, while fields that get the same type from every constructor keep
 * it. A caller needing a concrete type must cast according to the constructor that built the
 * instance. The constructors only store references; they inflate, find and check nothing.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.search.SearchView;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.maps.MapView;
import com.britelio.ui.components.EmptyView;
import com.britelio.ui.components.RewardsQualityCardView;

public final class MapScreenBinding {
    /**
     * Declared as View because the constructors store a CoordinatorLayout, a ComposeView or a
     * MaterialButton here; casting it to any one of them fails for instances built by the others.
     */
    public final View headerView;
    /**
     * titleText, subtitleText, detailText and valueText stay MaterialTextView because every
     * constructor passes that type for them. The same holds for recyclerView (RecyclerView) and
     * emptyView (EmptyView).
     */
    public final MaterialTextView titleText;
    /**
     * Only the first constructor stores a MapView here; the other three store a MaterialTextView.
     * Code that treats this field as a map must therefore know it came from the first overload.
     */
    public final View primaryView;
    public final View secondaryView;
    public final View infoView;
    public final MaterialTextView subtitleText;
    public final RecyclerView recyclerView;
    public final View extraView;
    public final View iconView;
    public final MaterialTextView detailText;
    public final MaterialTextView valueText;
    public final View statusView;
    public final EmptyView emptyView;
    public final View footerView;
    /**
     * ViewGroup is the closest type shared by the FrameLayout, LineChart and NestedScrollView that
     * different constructors pass here. LineChart qualifies because its chart base class extends
     * ViewGroup.
     */
    public final ViewGroup contentContainer;
    /**
     * Receives a ConstraintLayout, a MaterialCardView or a MaterialToolbar depending on the
     * constructor; only the last two overloads give a MaterialToolbar.
     */
    public final ViewGroup topBar;

    /**
     * Variant with a MapView in primaryView and a CoordinatorLayout in headerView. Here infoView
     * and statusView are both LinearProgressIndicator and footerView is a SearchView, so a caller
     * holding this variant can cast those fields back to exactly those types.
     */
    public MapScreenBinding(
            CoordinatorLayout headerView,
            MaterialTextView titleText,
            MapView primaryView,
            ImageButton secondaryView,
            LinearProgressIndicator infoView,
            MaterialTextView subtitleText,
            RecyclerView recyclerView,
            ImageButton extraView,
            LinearLayout iconView,
            MaterialTextView detailText,
            MaterialTextView valueText,
            LinearProgressIndicator statusView,
            EmptyView emptyView,
            SearchView footerView,
            FrameLayout contentContainer,
            ConstraintLayout topBar) {
        // Each constructor must assign all sixteen final fields once, so every instance has every
        // field set, though a field may still hold null if null was passed.
        this.headerView = headerView;
        this.titleText = titleText;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.infoView = infoView;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.detailText = detailText;
        this.valueText = valueText;
        this.statusView = statusView;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.contentContainer = contentContainer;
        this.topBar = topBar;
    }

    /**
     * Variant with ComposeView in headerView and footerView and a LineChart in contentContainer.
     * Casting contentContainer to FrameLayout, which the first variant would allow, throws
     * ClassCastException here.
     */
    public MapScreenBinding(
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView detailText,
            RecyclerView recyclerView,
            ComposeView headerView,
            ConstraintLayout infoView,
            EmptyView emptyView,
            FrameLayout extraView,
            MaterialTextView valueText,
            MaterialCardView statusView,
            MaterialTextView primaryView,
            ImageView iconView,
            MaterialTextView secondaryView,
            ComposeView footerView,
            LineChart contentContainer,
            MaterialCardView topBar) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.infoView = infoView;
        this.emptyView = emptyView;
        this.extraView = extraView;
        this.valueText = valueText;
        this.statusView = statusView;
        this.primaryView = primaryView;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
        this.footerView = footerView;
        this.contentContainer = contentContainer;
        this.topBar = topBar;
    }

    /**
     * Variant with a MaterialButton in headerView, a MaterialDivider in footerView, a
     * NestedScrollView in contentContainer and a MaterialToolbar in topBar. Its parameter order
     * differs from the field order, so positional mistakes between its many MaterialTextView
     * parameters compile silently.
     */
    public MapScreenBinding(
            MaterialButton headerView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            ImageView iconView,
            MaterialTextView detailText,
            MaterialCardView statusView,
            MaterialTextView valueText,
            MaterialTextView primaryView,
            MaterialTextView secondaryView,
            RecyclerView recyclerView,
            MaterialDivider footerView,
            NestedScrollView contentContainer,
            MaterialTextView infoView,
            CoordinatorLayout layout,
            EmptyView emptyView,
            MaterialTextView extraView,
            MaterialToolbar topBar) {
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.detailText = detailText;
        this.statusView = statusView;
        this.valueText = valueText;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.contentContainer = contentContainer;
        this.infoView = infoView;
        this.emptyView = emptyView;
        this.extraView = extraView;
        this.topBar = topBar;
    }

    /**
     * Variant that stores RewardsQualityCardView instances in secondaryView, infoView and
     * footerView, and ComposeView instances in extraView and iconView. Overload selection relies
     * on these static types, so passing arguments typed only as View would match no constructor.
     */
    public MapScreenBinding(
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            RecyclerView recyclerView,
            RewardsQualityCardView secondaryView,
            RewardsQualityCardView infoView,
            ComposeView extraView,
            ComposeView iconView,
            MaterialTextView detailText,
            MaterialTextView valueText,
            RewardsQualityCardView footerView,
            NestedScrollView contentContainer,
            MaterialCardView statusView,
            CoordinatorLayout layout,
            MaterialButton headerView,
            EmptyView emptyView,
            MaterialToolbar topBar,
            MaterialTextView primaryView) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerView = footerView;
        this.contentContainer = contentContainer;
        this.statusView = statusView;
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.topBar = topBar;
        this.primaryView = primaryView;
    }
}
