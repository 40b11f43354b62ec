/*
 * Holds the views of a rewards layout in fourteen public final fields, filled by one of three
 * constructors with differing concrete types. Fields that receive different types are widened to
 * View, ViewGroup or TextView. actionButton stays MaterialButton, and titleText, subtitleText and
 * statusText stay MaterialTextView, because every constructor passes those types. Users must cast
 * widened fields according to the constructor that built the instance. The constructors only store
 * references and perform no lookup or checks.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.EmptyRewardsCardView;
import com.britelio.ui.components.EmptyView;

public final class RewardsLayoutBinding {
    public final MaterialButton actionButton;
    /**
     * LinearLayout in the first and third constructors, ConstraintLayout in the second, hence
     * ViewGroup.
     */
    public final ViewGroup contentLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Holds a MaterialCardView in the first constructor and a RecyclerView in the other two, so
     * adapter calls need a type check.
     */
    public final ViewGroup containerView;
    public final View headerView;
    public final View contentView;
    public final MaterialTextView statusText;
    public final View iconView;
    /**
     * Typed View because the second constructor passes a MaterialButton where the others pass an
     * EmptyView.
     */
    public final View emptyView;
    public final View progressView;
    public final View toolbarView;
    /**
     * TextView is the closest shared type: the first and third constructors pass a
     * MaterialTextView and the second a MaterialButton. MaterialButton descends from TextView
     * through Button, so setText works on this field in all three variants.
     */
    public final TextView valueText;
    public final View detailsView;

    /**
     * Variant whose headerView, contentView, iconView and detailsView are all MaterialButton.
     * Those four share a type with actionButton, so swapping any two of them still compiles.
     */
    public RewardsLayoutBinding(
            MaterialButton actionButton,
            LinearLayout contentLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialCardView containerView,
            MaterialButton headerView,
            MaterialButton contentView,
            ConstraintLayout layout,
            MaterialTextView statusText,
            MaterialButton iconView,
            EmptyView emptyView,
            LinearLayout progressView,
            ConstraintLayout toolbarView,
            MaterialTextView valueText,
            MaterialButton detailsView) {
        // All fourteen final fields must be assigned in every constructor, so each instance has
        // every field set, possibly to null.
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerView = containerView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.statusText = statusText;
        this.iconView = iconView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.toolbarView = toolbarView;
        this.valueText = valueText;
        this.detailsView = detailsView;
    }

    /**
     * Variant with a NestedScrollView in contentView, a LinearProgressIndicator in progressView
     * and a RecyclerView in containerView; emptyView here is a MaterialButton.
     */
    public RewardsLayoutBinding(
            MaterialButton actionButton,
            ConstraintLayout headerView,
            MaterialTextView titleText,
            MaterialButton valueText,
            ConstraintLayout contentLayout,
            ImageView iconView,
            MaterialTextView subtitleText,
            MaterialTextView statusText,
            NestedScrollView contentView,
            LinearProgressIndicator progressView,
            MaterialButton toolbarView,
            RecyclerView containerView,
            MaterialButton detailsView,
            CoordinatorLayout layout,
            MaterialButton emptyView) {
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.contentView = contentView;
        this.progressView = progressView;
        this.toolbarView = toolbarView;
        this.containerView = containerView;
        this.detailsView = detailsView;
        this.emptyView = emptyView;
    }

    /**
     * Variant with an EmptyRewardsCardView in headerView, a MaterialToolbar in toolbarView, a
     * LineChart in detailsView and ComposeView hosts in iconView and progressView.
     */
    public RewardsLayoutBinding(
            MaterialButton actionButton,
            RecyclerView containerView,
            EmptyRewardsCardView headerView,
            MaterialTextView titleText,
            NestedScrollView contentView,
            LinearLayout contentLayout,
            ComposeView iconView,
            CoordinatorLayout layout,
            MaterialToolbar toolbarView,
            MaterialTextView subtitleText,
            LineChart detailsView,
            ComposeView progressView,
            MaterialTextView statusText,
            MaterialTextView valueText,
            EmptyView emptyView) {
        this.actionButton = actionButton;
        this.containerView = containerView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.toolbarView = toolbarView;
        this.subtitleText = subtitleText;
        this.detailsView = detailsView;
        this.progressView = progressView;
        this.statusText = statusText;
        this.valueText = valueText;
        this.emptyView = emptyView;
    }
}
