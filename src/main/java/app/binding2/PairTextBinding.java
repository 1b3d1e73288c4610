/*
 * Binds a LinearLayout row to two text views: a title found under the caption id and a value found
 * under the label id. The lookups run caption first, then label. The first one not found stops the
 * chain, and the thrown NullPointerException names it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a row of a title and a value text.
 */
public final class PairTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    private PairTextBinding(@NonNull LinearLayout root,
                            @NonNull TextView titleText,
                            @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PairTextBinding bind(@NonNull View view) {
        // Keeps the id of the lookup that failed, for use in the error message.
        int id;
        id = MatchResIds.caption;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = MatchResIds.label;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new PairTextBinding((LinearLayout) view, titleText, valueText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
