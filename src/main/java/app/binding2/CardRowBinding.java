/*
 * Holds typed references to the views of a card row whose root is a ConstraintLayout, and is built
 * only through the static bind method. bind looks up three required children in a fixed order. It
 * either returns a binding holding all of them or throws an exception naming the first one it
 * could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a card row with a divider, a title and a subtitle.
 */
public final class CardRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    /**
     * Same object as root, because bind passes the root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private CardRowBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout container,
                           @NonNull View divider,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardRowBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. When a lookup returns null, control falls
        // through with id still set to that view's id, so the exception names the first missing
        // view. For example, a missing title reports cardTitle, and cardSubtitle is never looked
        // up.
        int id;
        id = MatchResIds.cardDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = MatchResIds.cardTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = MatchResIds.cardSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // Casting the root to ConstraintLayout throws ClassCastException if the given
                    // view is of another type.
                    return new CardRowBinding((ConstraintLayout) view, (ConstraintLayout) view, divider, titleText, subtitleText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
