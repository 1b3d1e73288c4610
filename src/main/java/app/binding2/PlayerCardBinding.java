/*
 * Binds a player card rooted in a ConstraintLayout: bind resolves eleven child views by id in a
 * fixed order and passes them to a private constructor that keeps them in final public fields.
 * Three are plain Views, four are ImageViews, one is a LeagueGothicRegularTextView and three are
 * TextViews, and each assignment also checks the class of the view found. The first missing id
 * stops binding with a NullPointerException that includes the id's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerCardBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Declared as plain View, so any view class under these ids passes the assignment cast.
     */
    public final View shirt;
    public final View badge;
    public final View shadow;
    /**
     * icon1 to icon4 come from the ids firstIcon, secondIcon, thirdIcon and fourthIcon.
     */
    public final ImageView icon1;

    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    /**
     * Must be a LeagueGothicRegularTextView or a subclass; a plain TextView under the name id
     * makes bind throw ClassCastException.
     */
    public final LeagueGothicRegularTextView nameView;

    public final TextView numberView;
    public final TextView positionView;
    public final TextView ratingView;

    /**
     * Private, so every instance has passed all of bind's null checks.
     */
    private PlayerCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull View shirt,
        @NonNull View badge,
        @NonNull View shadow,
        @NonNull ImageView icon1,

        @NonNull ImageView icon2,
        @NonNull ImageView icon3,
        @NonNull ImageView icon4,
        @NonNull LeagueGothicRegularTextView nameView,

        @NonNull TextView numberView,
        @NonNull TextView positionView,
        @NonNull TextView ratingView
    ) {
        this.root = root;
        this.shirt = shirt;
        this.badge = badge;
        this.shadow = shadow;
        this.icon1 = icon1;

        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.nameView = nameView;

        this.numberView = numberView;
        this.positionView = positionView;
        this.ratingView = ratingView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects the card's root view; a root that is not a ViewGroup has no children, so the first
     * lookup returns null and bind throws on the shirt id.
     */
    @NonNull
    public static PlayerCardBinding bind(@NonNull View view) {
        int viewId = MatchResIds.shirt;
            // The search calls findViewById on each child of the root in order and returns the
            // first hit, so if an id appears more than once only the earliest view found is bound.
            View shirt = ViewBindings.findChildViewById(view, viewId);
            if (shirt == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.badge;
            View badge = ViewBindings.findChildViewById(view, viewId);
            if (badge == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.shadow;
            View shadow = ViewBindings.findChildViewById(view, viewId);
            if (shadow == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.firstIcon;
            ImageView icon1 = ViewBindings.findChildViewById(view, viewId);
            if (icon1 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.secondIcon;
            ImageView icon2 = ViewBindings.findChildViewById(view, viewId);
            if (icon2 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.thirdIcon;
            ImageView icon3 = ViewBindings.findChildViewById(view, viewId);
            if (icon3 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.fourthIcon;
            ImageView icon4 = ViewBindings.findChildViewById(view, viewId);
            if (icon4 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.name;
            LeagueGothicRegularTextView nameView = ViewBindings.findChildViewById(view, viewId);
            if (nameView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.number;
            TextView numberView = ViewBindings.findChildViewById(view, viewId);
            if (numberView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.position;
            TextView positionView = ViewBindings.findChildViewById(view, viewId);
            if (positionView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.rating;
            TextView ratingView = ViewBindings.findChildViewById(view, viewId);
            if (ratingView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The root cast runs after all lookups; a root of a different class throws
            // ClassCastException.
            return new PlayerCardBinding(
                    (ConstraintLayout) view,
                    shirt,
                    badge,
                    shadow,
                    icon1,
                    icon2,
                    icon3,
                    icon4,
                    nameView,
                    numberView,
                    positionView,
                    ratingView
            );
    }

}
