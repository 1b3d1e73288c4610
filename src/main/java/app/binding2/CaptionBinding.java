/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps a direct reference to the one
 * caption TextView inside it, so callers can reach it without looking it up again.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import etalon.sports.ru.match.MatchResIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView caption;

    private CaptionBinding(
        @NonNull LinearLayout root,
        @NonNull TextView caption
    ) {
        this.root = root;
        this.caption = caption;
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View view) {
        int viewId = MatchResIds.caption;
        // Only the root's children and their descendants are searched, not the root itself; if no
        // view has the id, the exception message carries the id's resource name so the layout at
        // fault can be found.
        TextView caption = ViewBindings.findChildViewById(view, viewId);
        if (caption == null)
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(viewId)
            ));
        // Throws ClassCastException if the root is not a LinearLayout.
        return new CaptionBinding((LinearLayout) view, caption);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
