/*
 * Binds a score header rooted in a ConstraintLayout: bind resolves a Guideline, two team logos, a
 * stripe, two CircleProgressbar views, a live indicator and three text views by id and keeps them
 * in final public fields alongside the root. Lookups run one after another, and the first missing
 * id aborts with a NullPointerException naming it, while a view of the wrong class under an id
 * fails the assignment cast instead. Only getRoot and the public fields are exposed, so callers
 * work with the views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.CircleProgressbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreHeaderBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * A Guideline is a ConstraintLayout helper view; it is looked up like any other child and must
     * be present or bind fails.
     */
    public final Guideline guideline;

    public final ImageView homeLogo;
    /**
     * Filled from the awayImage id, while homeLogo uses the homeLogo id.
     */
    public final ImageView awayLogo;
    public final View stripe;
    /**
     * Two separate CircleProgressbar instances, one per side, from the homeProgress and
     * awayProgress ids.
     */
    public final CircleProgressbar homeProgress;
    public final CircleProgressbar awayProgress;

    public final View liveIndicator;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView matchTime;

    private ScoreHeaderBinding(
        @NonNull ConstraintLayout root,
        @NonNull Guideline guideline,

        @NonNull ImageView homeLogo,
        @NonNull ImageView awayLogo,
        @NonNull View stripe,
        @NonNull CircleProgressbar homeProgress,
        @NonNull CircleProgressbar awayProgress,

        @NonNull View liveIndicator,
        @NonNull TextView homeScore,
        @NonNull TextView awayScore,
        @NonNull TextView matchTime
    ) {
        this.root = root;
        this.guideline = guideline;

        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.stripe = stripe;
        this.homeProgress = homeProgress;
        this.awayProgress = awayProgress;

        this.liveIndicator = liveIndicator;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.matchTime = matchTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups go guideline, logos, stripe, progress bars, live indicator, scores, then time; when
     * several ids are missing, the earliest in that order is the one reported.
     */
    @NonNull
    public static ScoreHeaderBinding bind(@NonNull View view) {
        int viewId = MatchResIds.guideline;
         Guideline guideline = ViewBindings.findChildViewById(view, viewId);
         if (guideline == null)
             throw new NullPointerException("Missing required view with ID: ".concat(
                     view.getResources().getResourceName(viewId)
             ));
        viewId = MatchResIds.homeLogo;
            ImageView homeLogo = ViewBindings.findChildViewById(view, viewId);
            if (homeLogo == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        // Unlike homeLogo, this lookup uses the awayImage id, the same id the other bindings here
        // read into their second image.
        viewId = MatchResIds.awayImage;
            ImageView awayLogo = ViewBindings.findChildViewById(view, viewId);
            if (awayLogo == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.stripe;
            View stripe = ViewBindings.findChildViewById(view, viewId);
            if (stripe == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeProgress;
            CircleProgressbar homeProgress = ViewBindings.findChildViewById(view, viewId);
            if (homeProgress == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.awayProgress;
            CircleProgressbar awayProgress = ViewBindings.findChildViewById(view, viewId);
            if (awayProgress == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.liveIndicator;
            View liveIndicator = ViewBindings.findChildViewById(view, viewId);
            if (liveIndicator == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeScore;
            TextView homeScore = ViewBindings.findChildViewById(view, viewId);
            if (homeScore == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.awayScore;
            TextView awayScore = ViewBindings.findChildViewById(view, viewId);
            if (awayScore == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.matchTime;
            TextView matchTime = ViewBindings.findChildViewById(view, viewId);
            if (matchTime == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The root cast comes last, so a root that is not a ConstraintLayout is reported only
            // after every child id was found.
            return new ScoreHeaderBinding(
                    (ConstraintLayout) view,
                    guideline,
                    homeLogo,
                    awayLogo,
                    stripe,
                    homeProgress,
                    awayProgress,
                    liveIndicator,
                    homeScore,
                    awayScore,
                    matchTime
            );
    }

}
