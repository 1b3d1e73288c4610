/*
 * Binds a LinearLayout root to its content FrameLayout and to an included footer. The footer's own
 * binding is created by CalendarBinding.bind on the found footer view. Lookups run in the order
 * content, then footer, and the first missing one ends the chain with an exception naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a layout with a content frame and an included footer.
 */
public final class ContentFrameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout content;
    /**
     * Binding of the included footer.
     */
    @NonNull
    public final CalendarBinding footer;

    private ContentFrameBinding(@NonNull LinearLayout root,
                                @NonNull FrameLayout content,
                                @NonNull CalendarBinding footer) {
        this.root = root;
        this.content = content;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentFrameBinding bind(@NonNull View view) {
        // Left at the id of the lookup that failed, so the error message names that view.
        int id;
        id = MatchResIds.content;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = MatchResIds.footer;
            View footer = ViewBindings.findChildViewById(view, id);
            if (footer != null) {
                // Runs only after the footer view is found, and anything it throws propagates
                // unchanged out of this bind.
                CalendarBinding footerBinding = CalendarBinding.bind(footer);
                return new ContentFrameBinding((LinearLayout) view, content, footerBinding);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
