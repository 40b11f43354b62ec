/*
 * Gathers the views of a chart screen into one object whose public final fields callers read
 * directly. The screen has two line charts, three title/value/info groups, range and paging
 * controls, three lists and a toolbar. The single constructor copies each argument into the field
 * of the same name and does nothing else. No view is looked up, configured or validated here.
 * Every field keeps the exact type of its argument, so reading one needs no cast. A null argument
 * is stored unchanged and fails only when a caller later uses that field.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.EmptyView;

/**
 * Instances are immutable once built: every field is final, so swapping a view means building a
 * new binding.
 */
public final class ChartScreenBinding {
    public final MaterialTextView headerText;
    public final ImageButton backButton;
    public final RecyclerView itemList;
    public final MaterialCardView summaryCard;
    public final MaterialButton applyButton;
    public final MaterialTextView dateText;
    /**
     * Range selection lives in the slider itself; this class reads none of its values, so any link
     * between the slider, rangeText and the previous/next buttons is made by whoever uses the
     * binding.
     */
    public final RangeSlider rangeSlider;
    public final ImageButton previousButton;
    public final MaterialTextView rangeText;
    public final ImageButton nextButton;
    public final RecyclerView legendList;
    public final MaterialButton resetButton;
    /**
     * The two LineChart fields are separate chart instances, each with its own data and axes, so
     * data set on one is not shown by the other.
     */
    public final LineChart primaryChart;
    public final NestedScrollView scrollView;
    /**
     * The primary, secondary and tertiary groups each pair a title and value text with an info
     * button. Their declarations are interleaved with unrelated fields, so declaration order says
     * nothing about which views belong together.
     */
    public final MaterialTextView primaryTitle;
    public final ImageButton primaryInfoButton;
    public final MaterialTextView primaryValue;
    public final ImageButton secondaryInfoButton;
    public final MaterialTextView secondaryTitle;
    public final EmptyView emptyView;
    public final MaterialTextView secondaryValue;
    public final MaterialCardView chartCard;
    public final ImageView iconView;
    public final MaterialTextView captionText;
    public final ComposeView composeView;
    public final LineChart secondaryChart;
    public final MaterialTextView tertiaryTitle;
    public final ImageButton tertiaryInfoButton;
    public final MaterialTextView tertiaryValue;
    public final MaterialTextView subtitleText;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialTextView unitText;
    public final ImageButton shareButton;
    /**
     * minText, maxText and averageText only expose where those figures are shown; nothing here
     * computes them.
     */
    public final MaterialTextView minText;
    public final MaterialTextView maxText;
    public final MaterialTextView averageText;
    public final ImageButton settingsButton;
    public final MaterialTextView footerText;
    public final RecyclerView dataList;
    public final MaterialTextView noteText;
    public final MaterialTextView updatedText;

    /**
     * Parameters are positional and many neighbours share a type, so swapping two of them still
     * compiles but binds the wrong view. For example, primaryTitle and primaryValue are both
     * MaterialTextView with the ImageButton primaryInfoButton between them. Passing them in
     * reverse order gives no compile error, but titles then land in the value field.
     */
    public ChartScreenBinding(
            MaterialTextView headerText,
            ImageButton backButton,
            RecyclerView itemList,
            MaterialCardView summaryCard,
            MaterialButton applyButton,
            MaterialTextView dateText,
            RangeSlider rangeSlider,
            ImageButton previousButton,
            MaterialTextView rangeText,
            ImageButton nextButton,
            RecyclerView legendList,
            MaterialButton resetButton,
            LineChart primaryChart,
            NestedScrollView scrollView,
            MaterialTextView primaryTitle,
            ImageButton primaryInfoButton,
            MaterialTextView primaryValue,
            ImageButton secondaryInfoButton,
            MaterialTextView secondaryTitle,
            EmptyView emptyView,
            MaterialTextView secondaryValue,
            MaterialCardView chartCard,
            ImageView iconView,
            MaterialTextView captionText,
            ComposeView composeView,
            LineChart secondaryChart,
            MaterialTextView tertiaryTitle,
            ImageButton tertiaryInfoButton,
            MaterialTextView tertiaryValue,
            MaterialTextView subtitleText,
            CoordinatorLayout layout,
            MaterialToolbar toolbar,
            MaterialTextView titleText,
            MaterialTextView unitText,
            ImageButton shareButton,
            MaterialTextView minText,
            MaterialTextView maxText,
            MaterialTextView averageText,
            ImageButton settingsButton,
            MaterialTextView footerText,
            RecyclerView dataList,
            MaterialTextView noteText,
            MaterialTextView updatedText) {
        // Every field is final, so Java requires each one to be assigned exactly once in this
        // constructor. Adding a field means adding both a parameter and an assignment here, or the
        // class will not compile.
        this.headerText = headerText;
        this.backButton = backButton;
        this.itemList = itemList;
        this.summaryCard = summaryCard;
        this.applyButton = applyButton;
        this.dateText = dateText;
        this.rangeSlider = rangeSlider;
        this.previousButton = previousButton;
        this.rangeText = rangeText;
        this.nextButton = nextButton;
        this.legendList = legendList;
        this.resetButton = resetButton;
        this.primaryChart = primaryChart;
        this.scrollView = scrollView;
        this.primaryTitle = primaryTitle;
        this.primaryInfoButton = primaryInfoButton;
        this.primaryValue = primaryValue;
        this.secondaryInfoButton = secondaryInfoButton;
        this.secondaryTitle = secondaryTitle;
        this.emptyView = emptyView;
        this.secondaryValue = secondaryValue;
        this.chartCard = chartCard;
        this.iconView = iconView;
        this.captionText = captionText;
        this.composeView = composeView;
        this.secondaryChart = secondaryChart;
        this.tertiaryTitle = tertiaryTitle;
        this.tertiaryInfoButton = tertiaryInfoButton;
        this.tertiaryValue = tertiaryValue;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.unitText = unitText;
        this.shareButton = shareButton;
        this.minText = minText;
        this.maxText = maxText;
        this.averageText = averageText;
        this.settingsButton = settingsButton;
        this.footerText = footerText;
        this.dataList = dataList;
        this.noteText = noteText;
        this.updatedText = updatedText;
    }
}
