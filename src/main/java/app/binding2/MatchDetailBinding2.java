/*
 * Binds the views of a match detail layout rooted in a ConstraintLayout. These are header and
 * score sub-layouts, a separator, two FormView widgets for the teams, stats and footer rows, team
 * logos and names, a score text, a LeagueGothicRegularTextView status label and a time text. bind
 * performs fifteen lookups in a fixed nested order; each success opens the next lookup, and the
 * first null jumps to a shared throw. No included bindings are involved, so every field holds a
 * plain view found directly under the root or the root itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.FormView;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

/**
 * View binding for a match detail layout with team forms, logos, names and the score.
 */
public final class MatchDetailBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout scoreLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final FormView homeForm;
    @NonNull
    public final FormView awayForm;
    /**
     * Found under the statsLine id and typed only as View, so callers get no widget-specific
     * methods without a cast.
     */
    @NonNull
    public final View statsRow;
    @NonNull
    public final View statsDivider;
    @NonNull
    public final View footerRow;
    @NonNull
    public final ImageView homeLogo;
    @NonNull
    public final ImageView awayLogo;
    /**
     * Not looked up: bind passes the root view, so bodyLayout and root are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TextView homeName;
    @NonNull
    public final TextView awayName;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LeagueGothicRegularTextView statusLabel;
    /**
     * Taken from the label id, the same id that TripleTextBinding, PairTextBinding,
     * IconLabelBinding and StatsPanelBinding use for one of their texts in their own layouts.
     */
    @NonNull
    public final TextView timeText;

    private MatchDetailBinding2(@NonNull ConstraintLayout root,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull ConstraintLayout scoreLayout,
                                @NonNull View separator,
                                @NonNull FormView homeForm,
                                @NonNull FormView awayForm,
                                @NonNull View statsRow,
                                @NonNull View statsDivider,
                                @NonNull View footerRow,
                                @NonNull ImageView homeLogo,
                                @NonNull ImageView awayLogo,
                                @NonNull ConstraintLayout bodyLayout,
                                @NonNull TextView homeName,
                                @NonNull TextView awayName,
                                @NonNull TextView scoreText,
                                @NonNull LeagueGothicRegularTextView statusLabel,
                                @NonNull TextView timeText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.scoreLayout = scoreLayout;
        this.separator = separator;
        this.homeForm = homeForm;
        this.awayForm = awayForm;
        this.statsRow = statsRow;
        this.statsDivider = statsDivider;
        this.footerRow = footerRow;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.bodyLayout = bodyLayout;
        this.homeName = homeName;
        this.awayName = awayName;
        this.scoreText = scoreText;
        this.statusLabel = statusLabel;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MatchDetailBinding2 bind(@NonNull View view) {
        // Reassigned before each of the fifteen lookups, so the shared throw at the end always
        // names the one that returned null.
        int id;
        id = MatchResIds.headerLayout;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = MatchResIds.scoreLayout;
            ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (scoreLayout != null) {
                id = MatchResIds.separator;
                View separator = ViewBindings.findChildViewById(view, id);
                if (separator != null) {
                    id = MatchResIds.homeForm;
                    // The cast to FormView succeeds only if the view under homeForm is a FormView.
                    // Another view type here throws ClassCastException rather than the
                    // missing-view error.
                    FormView homeForm = (FormView) ViewBindings.findChildViewById(view, id);
                    if (homeForm != null) {
                        id = MatchResIds.awayForm;
                        FormView awayForm = (FormView) ViewBindings.findChildViewById(view, id);
                        if (awayForm != null) {
                            id = MatchResIds.statsLine;
                            View statsRow = ViewBindings.findChildViewById(view, id);
                            if (statsRow != null) {
                                id = MatchResIds.statsDivider;
                                View statsDivider = ViewBindings.findChildViewById(view, id);
                                if (statsDivider != null) {
                                    id = MatchResIds.footerRow;
                                    View footerRow = ViewBindings.findChildViewById(view, id);
                                    if (footerRow != null) {
                                        id = MatchResIds.homeLogo;
                                        ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (homeLogo != null) {
                                            id = MatchResIds.awayLogo;
                                            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (awayLogo != null) {
                                                id = MatchResIds.homeName;
                                                TextView homeName = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (homeName != null) {
                                                    id = MatchResIds.awayName;
                                                    TextView awayName = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (awayName != null) {
                                                        id = MatchResIds.scoreText;
                                                        TextView scoreText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (scoreText != null) {
                                                            id = MatchResIds.statusLabel;
                                                            // The same cast rule applies to the status label: it
                                                            // must be a LeagueGothicRegularTextView, not just
                                                            // any TextView.
                                                            LeagueGothicRegularTextView statusLabel = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                                            if (statusLabel != null) {
                                                                id = MatchResIds.label;
                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (timeText != null) {
                                                                    // The root view is passed twice, as root and as
                                                                    // bodyLayout. Arguments must follow the parameter
                                                                    // order exactly, because many parameters share the
                                                                    // types View and TextView and a swap would still
                                                                    // compile.
                                                                    return new MatchDetailBinding2((ConstraintLayout) view, headerLayout, scoreLayout, separator, homeForm, awayForm, statsRow, statsDivider, footerRow, homeLogo, awayLogo, (ConstraintLayout) view, homeName, awayName, scoreText, statusLabel, timeText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through awayLogo exists but homeName does not, id is
        // MatchResIds.homeName here, and awayName and the later ids were never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
