/*
 * Binds a match info layout rooted in a ConstraintLayout: bind resolves fourteen child views by
 * resource id in a fixed order and passes them to a private constructor that stores them in final
 * public fields. Each lookup either yields a view of the expected class or aborts with an
 * exception, so a MatchInfoBinding exists only when every view was found. Three of the text views
 * are typed as LeagueGothicRegularTextView, and their lookups fail with ClassCastException if the
 * layout holds a view under those ids that is not that class or a subclass. The root is reached
 * through getRoot; every other view is read directly from its field.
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

public final class MatchInfoBinding implements ViewBinding {

    /**
     * The same view that bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final View header;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final View divider;
    /**
     * icon1 is filled from the homeImage id and icon2 from the awayImage id.
     */
    public final ImageView icon1;
    public final ImageView icon2;

    /**
     * These four come from the ids title, subtitle, score and infoText in that order, so timeView
     * uses the same infoText id that EventRowBinding reads into awayText.
     */
    public final LeagueGothicRegularTextView titleView;
    public final TextView subtitleView;
    public final LeagueGothicRegularTextView scoreView;
    public final TextView timeView;

    /**
     * These four come from the ids dateText, venue, status and extraText in that order.
     */
    public final TextView dateView;
    public final LeagueGothicRegularTextView venueView;
    public final TextView statusView;
    public final TextView extraView;

    /**
     * Private, so instances are created only by bind after every lookup has passed its null check.
     */
    private MatchInfoBinding(
        @NonNull ConstraintLayout root,
        @NonNull View header,
        @NonNull ConstraintLayout leftPanel,
        @NonNull ConstraintLayout rightPanel,
        @NonNull View divider,
        @NonNull ImageView icon1,
        @NonNull ImageView icon2,

        @NonNull LeagueGothicRegularTextView titleView,
        @NonNull TextView subtitleView,
        @NonNull LeagueGothicRegularTextView scoreView,
        @NonNull TextView timeView,

        @NonNull TextView dateView,
        @NonNull LeagueGothicRegularTextView venueView,
        @NonNull TextView statusView,
        @NonNull TextView extraView
    ) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.scoreView = scoreView;
        this.timeView = timeView;

        this.dateView = dateView;
        this.venueView = venueView;
        this.statusView = statusView;
        this.extraView = extraView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order decides only which error is reported: if both header and leftPanel are missing,
     * the exception names header because it is checked first.
     */
    @NonNull
    public static MatchInfoBinding bind(@NonNull View view) {
        int viewId = MatchResIds.header;
            View header = ViewBindings.findChildViewById(view, viewId);
            // getResourceName itself throws Resources.NotFoundException if the id is unknown to
            // the app's resources, so that exception can appear in place of this one.
            if (header == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.leftPanel;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(view, viewId);
            if (leftPanel == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.rightPanel;
            ConstraintLayout rightPanel = ViewBindings.findChildViewById(view, viewId);
            if (rightPanel == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.divider;
            View divider = ViewBindings.findChildViewById(view, viewId);
            if (divider == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeImage;
            ImageView icon1 = ViewBindings.findChildViewById(view, viewId);
            if (icon1 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.awayImage;
            ImageView icon2 = ViewBindings.findChildViewById(view, viewId);
            if (icon2 == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.title;
            // Assigning to LeagueGothicRegularTextView checks the class at run time, so a plain
            // TextView under the title id fails here rather than later, when the field is used.
            LeagueGothicRegularTextView titleView = ViewBindings.findChildViewById(view, viewId);
            if (titleView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, viewId);
            if (subtitleView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.score;
            LeagueGothicRegularTextView scoreView = ViewBindings.findChildViewById(view, viewId);
            if (scoreView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.infoText;
            TextView timeView = ViewBindings.findChildViewById(view, viewId);
            if (timeView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.dateText;
            TextView dateView = ViewBindings.findChildViewById(view, viewId);
            if (dateView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.venue;
            LeagueGothicRegularTextView venueView = ViewBindings.findChildViewById(view, viewId);
            if (venueView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.status;
            TextView statusView = ViewBindings.findChildViewById(view, viewId);
            if (statusView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.extraText;
            TextView extraView = ViewBindings.findChildViewById(view, viewId);
            if (extraView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The root is cast only here, after all fourteen lookups; a root of another layout
            // class throws ClassCastException.
            return new MatchInfoBinding(
                    (ConstraintLayout) view,
                    header,
                    leftPanel,
                    rightPanel,
                    divider,
                    icon1,
                    icon2,
                    titleView,
                    subtitleView,
                    scoreView,
                    timeView,
                    dateView,
                    venueView,
                    statusView,
                    extraView
            );
    }

}
