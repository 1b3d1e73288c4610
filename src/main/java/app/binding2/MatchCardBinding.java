/*
 * Gathers the views of a match card whose root is a ConstraintLayout: a divider, two team logos,
 * two included team-info layouts, a score row and three text views. bind searches nine children in
 * a fixed order. It builds the two included bindings with BettingAdItemBinding.bind and
 * BettingLayoutBinding.bind as soon as each include is found. Every lookup is nested inside the
 * success of the previous one, so the method either returns a binding with all fields set or
 * throws a NullPointerException naming the first absent child. The home and away team infos use
 * different binding classes.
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
 * View binding for a match card with team logos, included team infos and text rows.
 */
public final class MatchCardBinding implements ViewBinding {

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
     * Same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;

    private MatchCardBinding(@NonNull ConstraintLayout root,
                             @NonNull View divider,
                             @NonNull ImageView homeLogo,
                             @NonNull ImageView awayLogo,
                             @NonNull BettingAdItemBinding homeTeamInfo,
                             @NonNull BettingLayoutBinding awayTeamInfo,
                             @NonNull LinearLayout scoreRow,
                             @NonNull ConstraintLayout container,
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
    public static MatchCardBinding bind(@NonNull View view) {
        // Tracks the id being looked up. Because it is reassigned just before each
        // findChildViewById, the final throw reports the view that failed, and later ids are never
        // checked.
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
                        // Built immediately, so any exception from this nested bind comes before
                        // the awayTeamInfo lookup runs.
                        BettingAdItemBinding homeTeamInfoBinding = BettingAdItemBinding.bind(homeTeamInfo);
                        id = MatchResIds.awayTeamInfo;
                        View awayTeamInfo = ViewBindings.findChildViewById(view, id);
                        if (awayTeamInfo != null) {
                            // Follows the same ordering as the home info: the away include is
                            // bound before scoreRow is searched.
                            BettingLayoutBinding awayTeamInfoBinding = BettingLayoutBinding.bind(awayTeamInfo);
                            id = MatchResIds.scoreRow;
                            LinearLayout scoreRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (scoreRow != null) {
                                // timeText is filled from the view with the awayValue id, while
                                // statusText and dateText use ids of their own. Changing one of
                                // these ids in the layout means changing the matching lookup here.
                                id = MatchResIds.awayValue;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    id = MatchResIds.statusText;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (statusText != null) {
                                        id = MatchResIds.dateText;
                                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (dateText != null) {
                                            // The root view is cast twice, once for root and once
                                            // for container, so both fields point to the same
                                            // ConstraintLayout.
                                            return new MatchCardBinding((ConstraintLayout) view, divider, homeLogo, awayLogo, homeTeamInfoBinding, awayTeamInfoBinding, scoreRow, (ConstraintLayout) view, timeText, statusText, dateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the divider, both logos and both team infos present but no scoreRow,
        // id holds MatchResIds.scoreRow here and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
