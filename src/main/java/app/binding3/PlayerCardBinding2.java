/*
 * Binds a card layout with a ConstraintLayout root to typed fields for eight child views: a
 * background view, two ImageViews, three TextViews, one LeagueGothicRegularTextView and an overlay
 * view. bind takes a root that is already inflated and looks up each child by id in a fixed order.
 * It either returns a binding holding all eight views or throws, naming the first id that is
 * absent.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.R;

public final class PlayerCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView awayName;

    @NonNull
    public final LeagueGothicRegularTextView scoreView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final View overlayView;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private PlayerCardBinding2(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull TextView homeName, @NonNull TextView awayName, @NonNull LeagueGothicRegularTextView scoreView, @NonNull TextView statusView, @NonNull View overlayView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeName = homeName;
        this.awayName = awayName;
        this.scoreView = scoreView;
        this.statusView = statusView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCardBinding2 bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails, the labeled block is left
        // with id still set to that view's id, and the error message after the block reports it.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            // homeLogo is filled from the view with id firstImage and awayLogo from secondImage.
            // The text fields come from labelText, primaryText, numberText and nameText, in that
            // order.
            id = R.id.firstImage;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView awayName = ViewBindings.findChildViewById(rootView, id);
            if (awayName == null) {
                break missingId;
            }

            id = R.id.numberText;
            LeagueGothicRegularTextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast assumes the root passed in is
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new PlayerCardBinding2((ConstraintLayout) rootView, backgroundView, homeLogo, awayLogo, homeName, awayName, scoreView, statusView, overlayView);
        }
        // Converts the failed id into its resource name for the message. For example, a layout
        // lacking firstImage throws with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
