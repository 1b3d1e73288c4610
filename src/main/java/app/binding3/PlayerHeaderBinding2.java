/*
 * Binds a ConstraintLayout root to two plain views, a TextView and a LeagueGothicRegularTextView,
 * plus a content field. bind fetches headerView, then lineView into footerView, then titleText and
 * valueText, and throws on the first one not found.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.R;

public final class PlayerHeaderBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView title;

    @NonNull
    public final LeagueGothicRegularTextView subtitle;

    /**
     * Private; all six references come from bind, which passes the same object as both rootView
     * and content.
     */
    private PlayerHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull View footerView, @NonNull ConstraintLayout content, @NonNull TextView title, @NonNull LeagueGothicRegularTextView subtitle) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerHeaderBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.lineView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // content is not looked up: it is the root itself cast to ConstraintLayout, so content
            // and getRoot() return the same object. This cast runs before the titleText and
            // valueText lookups, so a root of another type throws ClassCastException here even if
            // those later views are missing.
            final ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.titleText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.valueText;
            LeagueGothicRegularTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new PlayerHeaderBinding2((ConstraintLayout) rootView, headerView, footerView, content, title, subtitle);
        }
        // id holds the id whose lookup returned null, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
