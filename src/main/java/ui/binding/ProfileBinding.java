/*
 * Holds the views of a profile-style screen in eighteen public final fields, filled by one of two
 * constructors. One constructor takes image, chip, Lottie and WeatherDataView arguments. The other
 * takes a scrolling layout with ComposeView hosts, ProfileItemCardView items, a SurveyCardView, a
 * SwipeRefreshLayout and a toolbar. Fields that receive different types from the two constructors
 * are widened to View or ViewGroup. Only cardView, actionButton, titleText and subtitleText keep a
 * specific type across both. The class does no work beyond storing the references it receives.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.SurveyCardView;
import com.britelio.ui.components.WeatherDataView;
import com.britelio.ui.home.profile.ProfileItemCardView;

public final class ProfileBinding {
    /**
     * Widened to View because it is an ImageView in one constructor and a CoordinatorLayout in the
     * other.
     */
    public final View rootView;
    public final View badgeView;
    public final View mainView;
    public final View iconView;
    public final ViewGroup contentView;
    public final View statusView;
    public final View firstItem;
    public final MaterialCardView cardView;
    public final View infoView;
    public final View surveyView;
    /**
     * Only the second constructor stores a SwipeRefreshLayout here; the first stores a
     * WeatherDataView. Refresh listeners or refresh state can only be set after checking which
     * type is present.
     */
    public final ViewGroup refreshLayout;
    public final ViewGroup topBar;
    public final ImageButton actionButton;
    public final MaterialTextView titleText;
    public final View extraView;
    public final MaterialTextView subtitleText;
    /**
     * ConstraintLayout in the first constructor, ProfileItemCardView in the second, so item-card
     * behaviour needs an instanceof check first.
     */
    public final ViewGroup secondItem;
    public final ViewGroup detailsCard;

    /**
     * Variant built from ImageView, Chip, LottieAnimationView and WeatherDataView arguments, with
     * contentView, detailsCard, refreshLayout and extraView all holding WeatherDataView instances.
     */
    public ProfileBinding(
            MaterialTextView titleText,
            ImageView rootView,
            Chip badgeView,
            MaterialTextView subtitleText,
            ImageView iconView,
            ImageButton actionButton,
            WeatherDataView contentView,
            LottieAnimationView mainView,
            Chip statusView,
            MaterialTextView firstItem,
            ConstraintLayout secondItem,
            MaterialTextView infoView,
            WeatherDataView detailsCard,
            MaterialCardView cardView,
            Chip surveyView,
            WeatherDataView refreshLayout,
            LinearLayout topBar,
            WeatherDataView extraView) {
        this.titleText = titleText;
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.mainView = mainView;
        this.statusView = statusView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.infoView = infoView;
        this.detailsCard = detailsCard;
        this.cardView = cardView;
        this.surveyView = surveyView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.extraView = extraView;
    }

    /**
     * Variant for the scrolling layout: rootView is a CoordinatorLayout, mainView a
     * NestedScrollView, and topBar a MaterialToolbar. firstItem and secondItem are both
     * ProfileItemCardView, so swapping their arguments compiles but exchanges the two items.
     */
    public ProfileBinding(
            CoordinatorLayout rootView,
            ComposeView badgeView,
            NestedScrollView mainView,
            ComposeView iconView,
            ComposeView contentView,
            LinearProgressIndicator statusView,
            ProfileItemCardView firstItem,
            MaterialCardView cardView,
            MaterialCardView infoView,
            SurveyCardView surveyView,
            SwipeRefreshLayout refreshLayout,
            MaterialToolbar topBar,
            ImageButton actionButton,
            MaterialTextView titleText,
            ImageButton extraView,
            MaterialTextView subtitleText,
            ProfileItemCardView secondItem,
            MaterialCardView detailsCard) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.mainView = mainView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.statusView = statusView;
        this.firstItem = firstItem;
        this.cardView = cardView;
        this.infoView = infoView;
        this.surveyView = surveyView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.extraView = extraView;
        this.subtitleText = subtitleText;
        this.secondItem = secondItem;
        this.detailsCard = detailsCard;
    }
}
