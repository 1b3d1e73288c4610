/*
 * Binds three text views of a score block to public final fields. bind looks up each one by
 * MatchResIds id, throws a NullPointerException naming the first absent id, and casts the given
 * root to ConstraintLayout for the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreBlockBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView firstText;
    /**
     * Bound from the thirdText id, not from secondText.
     */
    public final TextView secondText;
    /**
     * Bound from thirdLargeText and typed as LeagueGothicRegularTextView, so a view of any other
     * class under that id fails the cast.
     */
    public final LeagueGothicRegularTextView leagueText;

    private ScoreBlockBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText,
            LeagueGothicRegularTextView leagueText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.leagueText = leagueText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order firstText, thirdText, thirdLargeText; the first absent id in that
     * order is reported.
     */
    public static ScoreBlockBinding bind(View view) {
        int id;
        id = MatchResIds.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdLargeText;
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs after the three lookups, so a root that is not a ConstraintLayout
        // throws ClassCastException only once they all succeed.
        return new ScoreBlockBinding((ConstraintLayout) view, firstText, secondText, leagueText);
    }
}
