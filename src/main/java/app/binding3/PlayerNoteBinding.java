/*
 * Binds a LinearLayout root to a LeagueGothicRegularTextView under id nameText, a TextView under
 * captionText and a divider view under dividerView. bind resolves them in that order, stops at the
 * first null result and throws with that id's resource name. When all three exist, it casts the
 * root to LinearLayout and returns the binding.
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

public final class PlayerNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LeagueGothicRegularTextView nameView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final View dividerView;

    private PlayerNoteBinding(@NonNull LinearLayout rootView, @NonNull LeagueGothicRegularTextView nameView, @NonNull TextView valueView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.valueView = valueView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerNoteBinding bind(@NonNull View rootView) {
        // After a break out of the labeled block, id names the view that was not found, so the
        // thrown message identifies it.
        int id;
        missingId: {
            id = R.id.nameText;
            LeagueGothicRegularTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new PlayerNoteBinding((LinearLayout) rootView, nameView, valueView, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
