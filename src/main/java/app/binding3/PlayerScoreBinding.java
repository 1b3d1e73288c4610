/*
 * Binds a ConstraintLayout root to one plain view and three TextViews. They are taken from ids
 * backgroundView, primaryText, secondaryText and detailText and exposed as badgeView,
 * homeScoreView, awayScoreView and timeView. bind looks them up in that order. The first null
 * result ends the labeled block, and the code after it throws a NullPointerException with that
 * id's resource name.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.player.R;

public final class PlayerScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView homeScoreView;

    @NonNull
    public final TextView awayScoreView;

    @NonNull
    public final TextView timeView;

    private PlayerScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View badgeView, @NonNull TextView homeScoreView, @NonNull TextView awayScoreView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.homeScoreView = homeScoreView;
        this.awayScoreView = awayScoreView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerScoreBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it matches the view being searched for. For example, if
        // backgroundView and primaryText exist but secondaryText does not, id is left at
        // secondaryText and the message names it.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView homeScoreView = ViewBindings.findChildViewById(rootView, id);
            if (homeScoreView == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView awayScoreView = ViewBindings.findChildViewById(rootView, id);
            if (awayScoreView == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new PlayerScoreBinding((ConstraintLayout) rootView, badgeView, homeScoreView, awayScoreView, timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
