/*
 * Binds a vertical or horizontal LinearLayout holding two text views. bind casts the root first,
 * then looks up the two texts in order, and throws with the resource name of whichever id is
 * missing first. The content field and rootView are the same view.
 */
package app.feed.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind stores the cast root in both.
     */
    public final LinearLayout content;
    public final TextView firstText;
    public final TextView secondText;

    private LinearTextBinding(LinearLayout rootView, LinearLayout content, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.content = content;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static LinearTextBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked.
        LinearLayout content = (LinearLayout) view;
        int id = CommentComposerFragment.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = CommentComposerFragment.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                return new LinearTextBinding((LinearLayout) view, content, firstText, secondText);
            }
        }
        // If firstText is missing, secondText is never looked up, and id names firstText.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
