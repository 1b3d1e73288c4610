/*
 * Binds seven required views of an inflated ConstraintLayout: a Guideline, a header, a
 * MatchStatisticLineView, a divider and three TextViews, all found by stats-prefixed resource ids.
 * bind looks them up in a fixed order, returns a binding only when every one is present and
 * otherwise throws NullPointerException naming the first missing id. The constructor is private,
 * so bind is the only way to obtain an instance.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.match.other.MatchStatisticLineView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchStatsBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * A Guideline is a ConstraintLayout helper view, but it is still found by id like the other
     * children and is required just as strictly.
     */
    public final Guideline guideline;
    public final View header;
    /**
     * Cast to MatchStatisticLineView in bind, so a different view type under statsLine causes
     * ClassCastException.
     */
    public final MatchStatisticLineView statsLine;
    public final View divider;
    public final TextView label1;
    public final TextView value1;
    public final TextView value2;
    private MatchStatsBinding3(ConstraintLayout root, Guideline guideline, View header, MatchStatisticLineView statsLine, View divider, TextView label1, TextView value1, TextView value2) {
        this.root = root;
        this.guideline = guideline;
        this.header = header;
        this.statsLine = statsLine;
        this.divider = divider;
        this.label1 = label1;
        this.value1 = value1;
        this.value2 = value2;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById looks among rootView's children, and rootView itself must be a
     * ConstraintLayout for the final cast.
     */
    public static MatchStatsBinding3 bind(View rootView) {
        // The first view that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = MatchResIds.statsGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = MatchResIds.statsHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = MatchResIds.statsLine;
            MatchStatisticLineView statsLine = (MatchStatisticLineView) ViewBindings.findChildViewById(rootView, id);
            if (statsLine == null) {
                break missingId;
            }

            id = MatchResIds.statsDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = MatchResIds.statsLabel;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = MatchResIds.statsValue1;
            TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = MatchResIds.statsValue2;
            TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views.
            return new MatchStatsBinding3((ConstraintLayout) rootView, guideline, header,
                    statsLine, divider, label1, value1, value2);
        }
        // Runs only after a break. For example, if statsLabel is missing while the four earlier
        // ids resolved, the message names statsLabel in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
