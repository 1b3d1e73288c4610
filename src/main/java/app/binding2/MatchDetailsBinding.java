/*
 * Wraps an already inflated match-details view tree in one object that holds typed references to
 * its seventeen views, so callers reach each child through a public final field instead of
 * repeated lookups. The static bind method is the only way to build an instance. It looks up
 * fifteen children by ID in a fixed order, casts each one to its expected widget type, reuses the
 * root itself as the score layout, and passes everything to the private constructor. If any lookup
 * returns null, bind stops there and throws an exception naming the missing resource, so a
 * returned binding never holds a null child.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchDetailsBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot hands it out to satisfy the
     * ViewBinding contract.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final View homeIcon;

    public final View awayIcon;

    public final View dividerView;

    public final View statusView;

    public final ImageView homeLogo;

    public final ImageView awayLogo;

    /**
     * Holds the same object as root, so a change made through either field affects the same view.
     */
    public final ConstraintLayout scoreLayout;

    public final LeagueGothicRegularTextView homeName;

    public final TextView homeScore;

    public final LeagueGothicRegularTextView awayName;

    public final TextView awayScore;

    public final LeagueGothicRegularTextView period;

    public final TextView timeText;

    public final TextView extraText;

    /**
     * Reached only from bind, which supplies every argument after its null checks. The constructor
     * stores the references as given and does no checking of its own.
     */
    private MatchDetailsBinding(
        ConstraintLayout root,
        ConstraintLayout headerLayout,
        ConstraintLayout contentLayout,
        View homeIcon,
        View awayIcon,
        View dividerView,
        View statusView,
        ImageView homeLogo,
        ImageView awayLogo,
        ConstraintLayout scoreLayout,
        LeagueGothicRegularTextView homeName,
        TextView homeScore,
        LeagueGothicRegularTextView awayName,
        TextView awayScore,
        LeagueGothicRegularTextView period,
        TextView timeText,
        TextView extraText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.homeIcon = homeIcon;
        this.awayIcon = awayIcon;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.scoreLayout = scoreLayout;
        this.homeName = homeName;
        this.homeScore = homeScore;
        this.awayName = awayName;
        this.awayScore = awayScore;
        this.period = period;
        this.timeText = timeText;
        this.extraText = extraText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout that contains every ID looked up below. The local id is
     * overwritten before each lookup, so when a check fails it still holds the ID that was not
     * found, and the code after the nested ifs uses it to build the error message.
     */
    public static MatchDetailsBinding bind(
        View rootView) {
        int id;
        id = MatchResIds.headerLayout;
        // The cast runs before the null check. A null result passes the cast, but a view of the
        // wrong type throws ClassCastException instead of the missing-view error.
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = MatchResIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = MatchResIds.homeIcon;
                View homeIcon = ViewBindings.findChildViewById(rootView, id);
                if (homeIcon != null) {
                    id = MatchResIds.awayIcon;
                    View awayIcon = ViewBindings.findChildViewById(rootView, id);
                    if (awayIcon != null) {
                        id = MatchResIds.dividerView;
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            id = MatchResIds.statusView;
                            View statusView = ViewBindings.findChildViewById(rootView, id);
                            if (statusView != null) {
                                id = MatchResIds.homeLogo;
                                ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (homeLogo != null) {
                                    id = MatchResIds.awayLogo;
                                    ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    // Past this check the root is cast for scoreLayout. A root of
                                    // any other type fails with ClassCastException at that point,
                                    // before the remaining text views are looked up.
                                    if (awayLogo != null) {
                                        // The root view also serves as the score layout.
                                        ConstraintLayout scoreLayout = (ConstraintLayout) rootView;
                                        id = MatchResIds.homeName;
                                        LeagueGothicRegularTextView homeName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (homeName != null) {
                                            id = MatchResIds.homeScore;
                                            TextView homeScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (homeScore != null) {
                                                id = MatchResIds.awayName;
                                                LeagueGothicRegularTextView awayName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (awayName != null) {
                                                    id = MatchResIds.awayScore;
                                                    TextView awayScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (awayScore != null) {
                                                        id = MatchResIds.period;
                                                        LeagueGothicRegularTextView period = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (period != null) {
                                                            id = MatchResIds.timeText;
                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = MatchResIds.extraText;
                                                                TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (extraText != null) {

                                                                    // Reached only when all fifteen lookups have
                                                                    // succeeded. rootView is cast a second time for
                                                                    // root, so root and scoreLayout end up as the same
                                                                    // reference.
                                                                    return new MatchDetailsBinding(
                                                                        (ConstraintLayout) rootView,
                                                                            headerLayout, contentLayout, homeIcon, awayIcon, dividerView,
                                                                            statusView, homeLogo, awayLogo, scoreLayout, homeName, homeScore,
                                                                            awayName, awayScore, period, timeText, extraText);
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

        // Reached by falling out of the nested ifs. Example: if every lookup through homeLogo
        // succeeds but awayLogo is not found, id still equals MatchResIds.awayLogo here, and
        // getResourceName turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding fails here, at bind time, rather than later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
