/*
 * Binds a stats panel rooted in a ConstraintLayout: left and right icons, a LinearLayout stats
 * row, three LeagueGothicRegularTextView values and a caption text. bind performs seven lookups in
 * a fixed order, each nested inside the success of the previous one. The first null leads to a
 * NullPointerException naming that child. The three values come from the homeValue, timeValue and
 * bottomValue ids, and the caption comes from label.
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

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

/**
 * View binding for a stats panel with two icons, three values and a caption.
 */
public final class StatsPanelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout statsRow;
    @NonNull
    public final LeagueGothicRegularTextView valueOne;
    @NonNull
    public final LeagueGothicRegularTextView valueTwo;
    @NonNull
    public final LeagueGothicRegularTextView valueThree;
    @NonNull
    public final TextView captionText;

    private StatsPanelBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView leftIcon,
                              @NonNull ImageView rightIcon,
                              @NonNull LinearLayout statsRow,
                              @NonNull LeagueGothicRegularTextView valueOne,
                              @NonNull LeagueGothicRegularTextView valueTwo,
                              @NonNull LeagueGothicRegularTextView valueThree,
                              @NonNull TextView captionText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statsRow = statsRow;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View view) {
        // Reassigned before each lookup so that the shared throw reports the view that was not
        // found.
        int id;
        id = MatchResIds.leftIcon;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leftIcon != null) {
            id = MatchResIds.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rightIcon != null) {
                id = MatchResIds.statsRow;
                LinearLayout statsRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (statsRow != null) {
                    id = MatchResIds.homeValue;
                    // Cast to LeagueGothicRegularTextView, so a plain TextView under this id
                    // throws ClassCastException instead of being accepted. The same holds for the
                    // two values below.
                    LeagueGothicRegularTextView valueOne = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                    if (valueOne != null) {
                        id = MatchResIds.timeValue;
                        LeagueGothicRegularTextView valueTwo = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                        if (valueTwo != null) {
                            id = MatchResIds.bottomValue;
                            LeagueGothicRegularTextView valueThree = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                            if (valueThree != null) {
                                id = MatchResIds.label;
                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (captionText != null) {
                                    // All arguments are positional, and three of them share the
                                    // type LeagueGothicRegularTextView, so swapping them would
                                    // compile and silently change which field holds which value.
                                    return new StatsPanelBinding((ConstraintLayout) view, leftIcon, rightIcon, statsRow, valueOne, valueTwo, valueThree, captionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if leftIcon, rightIcon and statsRow are found but homeValue is not, id is
        // MatchResIds.homeValue, and valueTwo, valueThree and the caption are never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
