/*
 * Binds a LinearLayout root to five views: two LeagueGothicRegularTextViews (ids firstValueText
 * and secondValueText, fields titleView and subtitleView), a TextView with id captionText, and two
 * plain views with ids firstDivider and secondDivider (fields dividerView and footerView). bind
 * resolves all five in that order and throws on the first missing one. Only when all are present
 * does it cast the root and call the private constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.R;

public final class PlayerStatsBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LeagueGothicRegularTextView titleView;

    @NonNull
    public final LeagueGothicRegularTextView subtitleView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    private PlayerStatsBinding2(@NonNull LinearLayout rootView, @NonNull LeagueGothicRegularTextView titleView, @NonNull LeagueGothicRegularTextView subtitleView, @NonNull TextView captionView, @NonNull View dividerView, @NonNull View footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerStatsBinding2 bind(@NonNull View rootView) {
        // Each lookup first stores its id here, and breaking out of missingId leaves the failing
        // id in place for the error below.
        int id;
        missingId: {
            id = R.id.firstValueText;
            LeagueGothicRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.secondValueText;
            LeagueGothicRegularTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with
            // ClassCastException even though every child was found.
            return new PlayerStatsBinding2((LinearLayout) rootView, titleView, subtitleView, captionView, dividerView, footerView);
        }
        // getResourceName gives the full package, type and entry name for id, which is appended to
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
