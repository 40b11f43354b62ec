/*
 * Holds the views of a weather-card screen in seventeen public final fields, filled by one of two
 * constructors. In one constructor the cards are MaterialButton and MaterialTextView arguments. In
 * the other they are MaterialCardView arguments paired with ImageView icons, plus a
 * WeatherCardView and a SwipeRefreshLayout. Fields whose type differs are widened to View or
 * ViewGroup. progressBar, the two buttons and the four text fields keep concrete types. Storing
 * references is all the class does.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.EmptyView;
import com.britelio.ui.components.WeatherCardView;

public final class WeatherCardBinding {
    /**
     * LinearLayout in the first constructor, SwipeRefreshLayout in the second; only the second
     * supports refresh calls after a cast.
     */
    public final ViewGroup rootLayout;
    public final MaterialTextView titleText;
    /**
     * The four card fields are typed View because the first constructor passes MaterialButton or
     * MaterialTextView where the second passes MaterialCardView.
     */
    public final View firstCard;
    public final View firstIcon;
    public final MaterialTextView subtitleText;
    public final MaterialTextView valueText;
    public final View secondCard;
    public final View secondIcon;
    public final MaterialTextView labelText;
    public final View thirdCard;
    public final View fourthCard;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final View weatherView;
    public final LinearProgressIndicator progressBar;
    public final View actionView;
    /**
     * ConstraintLayout in the first constructor and SwipeRefreshLayout in the second, where it is
     * a separate argument from rootLayout of the same type.
     */
    public final ViewGroup swipeLayout;

    /**
     * Variant taking eighteen arguments with mostly button and text views. firstIcon is an
     * EmptyView, secondIcon a LinearLayout, and weatherView a MaterialButton.
     */
    public WeatherCardBinding(
            MaterialButton primaryButton,
            LinearLayout rootLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView valueText,
            LinearProgressIndicator progressBar,
            ConstraintLayout swipeLayout,
            MaterialButton secondaryButton,
            MaterialTextView view,
            MaterialTextView labelText,
            MaterialButton firstCard,
            MaterialButton secondCard,
            MaterialTextView thirdCard,
            MaterialTextView fourthCard,
            EmptyView firstIcon,
            LinearLayout secondIcon,
            MaterialButton weatherView,
            MaterialTextView actionView) {
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.swipeLayout = swipeLayout;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.weatherView = weatherView;
        this.actionView = actionView;
    }

    /**
     * Variant where each card is a MaterialCardView with its own ImageView icon. rootLayout and
     * swipeLayout are both SwipeRefreshLayout, so exchanging them compiles without error.
     */
    public WeatherCardBinding(
            SwipeRefreshLayout rootLayout,
            MaterialTextView titleText,
            MaterialCardView firstCard,
            ImageView firstIcon,
            MaterialTextView subtitleText,
            MaterialTextView valueText,
            MaterialCardView secondCard,
            ImageView secondIcon,
            MaterialTextView labelText,
            MaterialCardView thirdCard,
            MaterialCardView fourthCard,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            WeatherCardView weatherView,
            LinearProgressIndicator progressBar,
            ImageButton actionView,
            SwipeRefreshLayout swipeLayout) {
        // Every final field is assigned once here, as the compiler requires for each constructor.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.labelText = labelText;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.weatherView = weatherView;
        this.progressBar = progressBar;
        this.actionView = actionView;
        this.swipeLayout = swipeLayout;
    }
}
