/*
 * Binds a checkable row with a ConstraintLayout root, made of a check box, an icon, a title and a
 * subtitle. bind looks up the four children in order and throws with the first missing id's
 * resource name, so the private constructor only ever gets non-null views.
 */
package app.feed.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final ImageView icon;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private CheckableItemBinding(ConstraintLayout rootView, CheckBox checkBox, ImageView icon, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Lookup order matters for the error: if both the icon and the title are missing, only the
     * icon id is reported, because the walk stops at the first null.
     */
    public static CheckableItemBinding bind(View view) {
        int id = CommentComposerFragment.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = CommentComposerFragment.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = CommentComposerFragment.checkTitle;
                // Filled from the checkTitle id, the same id the linear checkable row uses for its
                // title.
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = CommentComposerFragment.checkSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root is cast here, after all lookups; a root that is not a
                        // ConstraintLayout throws ClassCastException rather than the missing-view
                        // error.
                        return new CheckableItemBinding((ConstraintLayout) view, checkBox, icon, titleText, subtitleText);
                    }
                }
            }
        }
        // id holds the last lookup tried, which is the one that returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
