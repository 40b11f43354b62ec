/*
 * Holds the views of a weather-data layout in nineteen public final fields, filled by one of three
 * constructors with different concrete types. Two constructors pass many WeatherDataView
 * instances. The third passes a scrolling, refreshable layout with ComposeView hosts, a
 * RecyclerView and an EmptyView. Fields that get differing types are widened. cardView,
 * animationView, dataLayout, titleText and subtitleText keep a specific type because every
 * constructor passes that type. No view is found, checked or configured here.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.EmptyView;
import com.britelio.ui.components.WeatherDataView;

public final class WeatherDataBinding {
    public final View badgeView;
    public final MaterialCardView cardView;
    public final View statusIcon;
    public final View bodyView;
    public final MaterialTextView titleText;
    /**
     * WeatherDataView in the first two constructors and RecyclerView in the third, hence
     * ViewGroup; adapter calls apply only to the third.
     */
    public final ViewGroup listView;
    public final View indicatorView;
    public final View actionView;
    public final MaterialTextView subtitleText;
    /**
     * Declared LinearLayout while receiving a WeatherDataView or an EmptyView, so every argument
     * given for it must be a LinearLayout for the code to compile.
     */
    public final LinearLayout dataView;
    /**
     * WeatherDataView in the first two constructors, SwipeRefreshLayout in the third.
     */
    public final ViewGroup containerLayout;
    public final View infoView;
    public final LinearLayout dataLayout;
    public final LottieAnimationView animationView;
    /**
     * ImageView in the first and third constructors but WeatherDataView in the second, so image
     * calls need a type check.
     */
    public final View iconView;
    /**
     * Receives a ConstraintLayout, a WeatherDataView or a MaterialCardView depending on the
     * constructor.
     */
    public final ViewGroup headerLayout;
    public final View secondaryView;
    public final View detailView;
    public final View tagView;

    /**
     * Variant mixing image, chip and Lottie views with WeatherDataView instances in detailView,
     * listView, dataView and containerLayout. badgeView, tagView and actionView are all Chip, so
     * their order must match.
     */
    public WeatherDataBinding(
            MaterialTextView titleText,
            ImageView iconView,
            Chip badgeView,
            MaterialTextView subtitleText,
            ImageView statusIcon,
            WeatherDataView detailView,
            LottieAnimationView animationView,
            Chip tagView,
            MaterialTextView infoView,
            ConstraintLayout headerLayout,
            MaterialTextView bodyView,
            WeatherDataView listView,
            ImageView indicatorView,
            MaterialCardView cardView,
            ImageView secondaryView,
            Chip actionView,
            WeatherDataView dataView,
            LinearLayout dataLayout,
            WeatherDataView containerLayout) {
        this.titleText = titleText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.detailView = detailView;
        this.animationView = animationView;
        this.tagView = tagView;
        this.infoView = infoView;
        this.headerLayout = headerLayout;
        this.bodyView = bodyView;
        this.listView = listView;
        this.indicatorView = indicatorView;
        this.cardView = cardView;
        this.secondaryView = secondaryView;
        this.actionView = actionView;
        this.dataView = dataView;
        this.dataLayout = dataLayout;
        this.containerLayout = containerLayout;
    }

    /**
     * Variant in which eleven arguments are WeatherDataView, including badgeView, headerLayout,
     * listView and iconView. Any two of them can be swapped without a compile error, so argument
     * order is the only guard.
     */
    public WeatherDataBinding(
            WeatherDataView badgeView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            WeatherDataView statusIcon,
            LottieAnimationView animationView,
            MaterialTextView detailView,
            ConstraintLayout tagView,
            MaterialTextView infoView,
            WeatherDataView headerLayout,
            WeatherDataView bodyView,
            WeatherDataView listView,
            MaterialCardView cardView,
            WeatherDataView indicatorView,
            MaterialTextView secondaryView,
            MaterialTextView actionView,
            WeatherDataView dataView,
            LinearLayout dataLayout,
            WeatherDataView containerLayout,
            WeatherDataView iconView) {
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.animationView = animationView;
        this.detailView = detailView;
        this.tagView = tagView;
        this.infoView = infoView;
        this.headerLayout = headerLayout;
        this.bodyView = bodyView;
        this.listView = listView;
        this.cardView = cardView;
        this.indicatorView = indicatorView;
        this.secondaryView = secondaryView;
        this.actionView = actionView;
        this.dataView = dataView;
        this.dataLayout = dataLayout;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
    }

    /**
     * Variant for a scrolling, refreshable layout: bodyView is a NestedScrollView, listView a
     * RecyclerView, containerLayout a SwipeRefreshLayout, and dataView an EmptyView.
     */
    public WeatherDataBinding(
            ComposeView badgeView,
            MaterialCardView cardView,
            ComposeView statusIcon,
            NestedScrollView bodyView,
            MaterialTextView titleText,
            RecyclerView listView,
            CoordinatorLayout indicatorView,
            ImageButton actionView,
            MaterialTextView subtitleText,
            EmptyView dataView,
            SwipeRefreshLayout containerLayout,
            MaterialCardView infoView,
            LinearLayout dataLayout,
            LottieAnimationView animationView,
            ImageView iconView,
            MaterialCardView headerLayout,
            CoordinatorLayout secondaryView,
            ComposeView detailView,
            ComposeView tagView) {
        // All nineteen final fields are assigned exactly once, as Java requires in each
        // constructor.
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.statusIcon = statusIcon;
        this.bodyView = bodyView;
        this.titleText = titleText;
        this.listView = listView;
        this.indicatorView = indicatorView;
        this.actionView = actionView;
        this.subtitleText = subtitleText;
        this.dataView = dataView;
        this.containerLayout = containerLayout;
        this.infoView = infoView;
        this.dataLayout = dataLayout;
        this.animationView = animationView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.secondaryView = secondaryView;
        this.detailView = detailView;
        this.tagView = tagView;
    }
}
