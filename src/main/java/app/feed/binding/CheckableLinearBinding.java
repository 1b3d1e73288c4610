/*
 * Binds a checkable row with a LinearLayout root, made of a check box, an icon and a title. It
 * uses the same ids and lookup order as the constraint-based checkable row but has no subtitle.
 * bind returns a binding only when all three children are found.
 */
package app.feed.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableLinearBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final ImageView icon;
    private final LinearLayout rootView;
    public final TextView titleText;

    private CheckableLinearBinding(LinearLayout rootView, CheckBox checkBox, ImageView icon, TextView titleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Stops at the first null lookup; id then still holds that lookup's id for the error message.
     */
    public static CheckableLinearBinding bind(View view) {
        int id = CommentComposerFragment.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = CommentComposerFragment.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = CommentComposerFragment.checkTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root cast comes after the lookups, so a wrong root type with all
                    // children present fails with ClassCastException.
                    return new CheckableLinearBinding((LinearLayout) view, checkBox, icon, titleText);
                }
            }
        }
        // Example: with the check box present and the icon missing, id holds the icon id and the
        // message names it.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
