/*
 * Builds a typed holder over a ConstraintLayout-rooted list screen: two toggles, a progress bar, a
 * RecyclerView inside a SwipeRefreshLayout, a Group, a message text and two included rows. bind
 * does nine required lookups in a fixed nested order. The two included rows become nested bindings
 * as soon as they are found. The first missing ID is reported in a NullPointerException. The root
 * is cast only in the final constructor call.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.match.other.CheckableImageView;
import app.ui.rows.DualRowBinding;

public final class MatchListBinding2
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckableImageView firstToggle;
    public final CheckableImageView secondToggle;
    /**
     * Holds the nested binding that DualRowBinding.bind built from the child under the dualRow ID,
     * not the raw view.
     */
    public final DualRowBinding dualRow;
    public final MatchLogoRowBinding logoRow;
    public final ProgressBar progress;
    public final RecyclerView listRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A ConstraintLayout Group, found through the same child search as any other view since it is
     * a View. Changing its visibility affects the views it references.
     */
    public final Group contentGroup;
    public final TextView messageText;

    /**
     * Parameters follow field order after the root. The two CheckableImageViews share a type, so
     * swapping them would compile silently.
     */
    private MatchListBinding2(ConstraintLayout constraintLayout, CheckableImageView checkableImageView, CheckableImageView checkableImageView2, DualRowBinding dualRowBinding, MatchLogoRowBinding matchLogoRowBinding, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Group group, TextView textView) {
        this.rootView = constraintLayout;
        this.firstToggle = checkableImageView;
        this.secondToggle = checkableImageView2;
        this.dualRow = dualRowBinding;
        this.logoRow = matchLogoRowBinding;
        this.progress = progressBar;
        this.listRecycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.contentGroup = group;
        this.messageText = textView;
    }

    /**
     * Expects the inflated root, which must be a ConstraintLayout. The method either returns a
     * fully populated binding or throws; it never returns null.
     */
    public static MatchListBinding2 bind(View view) {
        int id = MatchResIds.firstToggle;
        CheckableImageView checkableImageView = (CheckableImageView)ViewBindings.findChildViewById(view, id);
        if (checkableImageView != null) {
            id = MatchResIds.secondToggle;
            CheckableImageView checkableImageView2 = (CheckableImageView)ViewBindings.findChildViewById(view, id);
            if (checkableImageView2 != null) {
                id = MatchResIds.dualRow;
                View dualRowView = ViewBindings.findChildViewById(view, id);
                if (dualRowView != null) {
                    // Built as soon as its child is found, so an exception from
                    // DualRowBinding.bind propagates before logoRow and the later IDs are checked.
                    DualRowBinding dualRowBinding = DualRowBinding.bind(dualRowView);
                    id = MatchResIds.logoRow;
                    View logoRowView = ViewBindings.findChildViewById(view, id);
                    if (logoRowView != null) {
                        // Same pattern for the logo row: the nested binding is created before the
                        // search continues.
                        MatchLogoRowBinding matchLogoRowBinding = MatchLogoRowBinding.bind(logoRowView);
                        id = MatchResIds.progress;
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = MatchResIds.listRecycler;
                            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = MatchResIds.swipeRefresh;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                                if (swipeRefreshLayout != null) {
                                    id = MatchResIds.contentGroup;
                                    Group group = (Group)ViewBindings.findChildViewById(view, id);
                                    if (group != null) {
                                        id = MatchResIds.messageText;
                                        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            // The root is cast only here, after every lookup
                                            // succeeded. A wrong root type therefore shows up as
                                            // ClassCastException only when no ID is missing.
                                            return new MatchListBinding2((ConstraintLayout)view, checkableImageView, checkableImageView2, dualRowBinding, matchLogoRowBinding, progressBar, recyclerView, swipeRefreshLayout, group, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. id names that view; for instance, with a missing
        // contentGroup the message carries the contentGroup resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
