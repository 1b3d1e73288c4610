/*
 * Binds a feed screen with a ConstraintLayout root, holding an error text, a divider, a progress
 * bar, a list and a footer text. bind looks the children up in a fixed order and throws with the
 * resource name of the first id that is missing. The root is exposed both as rootView and as
 * feedContainer, and those two fields always refer to the same view.
 */
package app.feed.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Kept as a plain View, so any view type under the divider id is accepted.
     */
    public final View divider;
    public final TextView errorText;
    /**
     * Not a child: bind stores the cast root here.
     */
    public final ConstraintLayout feedContainer;
    public final TextView footerText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private FeedScreenBinding(ConstraintLayout rootView, TextView errorText, View divider,
            ConstraintLayout feedContainer, ProgressBar progressBar, RecyclerView recyclerView, TextView footerText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.divider = divider;
        this.feedContainer = feedContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    /**
     * id advances with each lookup, so the error message names the first absent view, for example
     * errorText when the error text is missing.
     */
    public static FeedScreenBinding bind(View view) {
        int id = CommentComposerFragment.errorText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = CommentComposerFragment.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                // The root cast happens between the divider and progress bar lookups; a root of
                // another type fails here with ClassCastException, and id is left at the divider
                // id.
                ConstraintLayout feedContainer = (ConstraintLayout) view;
                id = CommentComposerFragment.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    // The list is found under the feedRecycler id, distinct from the recycler ids
                    // used by the other screen bindings.
                    id = CommentComposerFragment.feedRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = CommentComposerFragment.footerText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            return new FeedScreenBinding((ConstraintLayout) view, textView, divider, feedContainer, progressBar, recyclerView, footerText);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since every successful path returns above.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
