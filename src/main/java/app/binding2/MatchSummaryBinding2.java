/*
 * Collects the views of a match summary rooted in a ConstraintLayout. These are a divider, two
 * logos, two included team-info layouts bound through BettingAdItemBinding and
 * BettingLayoutBinding, a score row, and five text views for the two scores, time, status and
 * date. bind runs eleven lookups in a fixed order, binding each include right after it is found. A
 * null at any step skips the remaining lookups and throws a NullPointerException naming the
 * missing child. The lookups match MatchCardBinding up to scoreRow; after that the score texts
 * come first.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import betting.BettingAdItemBinding;
import betting.BettingLayoutBinding;
import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a match summary with team logos, included team infos, scores and text rows.
 */
public final class MatchSummaryBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView homeLogo;
    @NonNull
    public final ImageView awayLogo;
    /**
     * Binding of the included home team info.
     */
    @NonNull
    public final BettingAdItemBinding homeTeamInfo;
    /**
     * Binding of the included away team info.
     */
    @NonNull
    public final BettingLayoutBinding awayTeamInfo;
    @NonNull
    public final LinearLayout scoreRow;
    /**
     * Same object as root and not searched for.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView homeScore;
    @NonNull
    public final TextView awayScore;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;

    private MatchSummaryBinding2(@NonNull ConstraintLayout root,
                                 @NonNull View divider,
                                 @NonNull ImageView homeLogo,
                                 @NonNull ImageView awayLogo,
                                 @NonNull BettingAdItemBinding homeTeamInfo,
                                 @NonNull BettingLayoutBinding awayTeamInfo,
                                 @NonNull LinearLayout scoreRow,
                                 @NonNull ConstraintLayout container,
                                 @NonNull TextView homeScore,
                                 @NonNull TextView awayScore,
                                 @NonNull TextView timeText,
                                 @NonNull TextView statusText,
                                 @NonNull TextView dateText) {
        this.root = root;
        this.divider = divider;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeTeamInfo = homeTeamInfo;
        this.awayTeamInfo = awayTeamInfo;
        this.scoreRow = scoreRow;
        this.container = container;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.timeText = timeText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MatchSummaryBinding2 bind(@NonNull View view) {
        // Always the id of the most recent lookup, which is what the final throw reports.
        int id;
        id = MatchResIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = MatchResIds.homeLogo;
            ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (homeLogo != null) {
                id = MatchResIds.awayLogo;
                ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (awayLogo != null) {
                    id = MatchResIds.homeTeamInfo;
                    View homeTeamInfo = ViewBindings.findChildViewById(view, id);
                    if (homeTeamInfo != null) {
                        // Bound before awayTeamInfo is searched. An exception here propagates, and
                        // the remaining lookups do not run.
                        BettingAdItemBinding homeTeamInfoBinding = BettingAdItemBinding.bind(homeTeamInfo);
                        id = MatchResIds.awayTeamInfo;
                        View awayTeamInfo = ViewBindings.findChildViewById(view, id);
                        if (awayTeamInfo != null) {
                            BettingLayoutBinding awayTeamInfoBinding = BettingLayoutBinding.bind(awayTeamInfo);
                            id = MatchResIds.scoreRow;
                            LinearLayout scoreRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (scoreRow != null) {
                                // The two scores come from homeValue and awayValue, the time from
                                // timeValue and the date from bottomValue. StatsPanelBinding reads
                                // homeValue, timeValue and bottomValue under the same ids in its
                                // own layout.
                                id = MatchResIds.homeValue;
                                TextView homeScore = (TextView) ViewBindings.findChildViewById(view, id);
                                if (homeScore != null) {
                                    id = MatchResIds.awayValue;
                                    TextView awayScore = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (awayScore != null) {
                                        id = MatchResIds.timeValue;
                                        TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (timeText != null) {
                                            id = MatchResIds.statusText;
                                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (statusText != null) {
                                                id = MatchResIds.bottomValue;
                                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (dateText != null) {
                                                    // Several TextView arguments follow one another, so
                                                    // reordering them would compile but put the texts in
                                                    // the wrong fields. The root view fills both root
                                                    // and container.
                                                    return new MatchSummaryBinding2((ConstraintLayout) view, divider, homeLogo, awayLogo, homeTeamInfoBinding, awayTeamInfoBinding, scoreRow, (ConstraintLayout) view, homeScore, awayScore, timeText, statusText, dateText);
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
        // For example, with all views present up to awayScore but no timeValue child, id is
        // MatchResIds.timeValue and the message carries its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
