/*
 * Collects the views of a CoordinatorLayout screen: an included header bound through
 * DualRowBinding, a floating action button, a progress bar, a list inside a swipe-to-refresh
 * layout and an empty-state text. bind checks six required children one after another. Each found
 * view nests the next lookup, so a single null skips the rest and reaches the shared throw at the
 * end. Callers get either a fully populated binding or a NullPointerException carrying the
 * resource name of the first child that was not found.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import etalon.sports.ru.match.MatchResIds;
import app.ui.rows.DualRowBinding;

/**
 * View binding for a layout with an included header, a floating action button, a refreshable list and an empty text.
 */
public final class FabListBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;
    /**
     * Binding of the included header.
     */
    @NonNull
    public final DualRowBinding header;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    private FabListBinding(@NonNull CoordinatorLayout root,
                           @NonNull DualRowBinding header,
                           @NonNull FloatingActionButton fab,
                           @NonNull ProgressBar progressBar,
                           @NonNull RecyclerView recyclerView,
                           @NonNull SwipeRefreshLayout refreshLayout,
                           @NonNull TextView emptyText) {
        this.root = root;
        this.header = header;
        this.fab = fab;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FabListBinding bind(@NonNull View view) {
        // Overwritten before each lookup so it always equals the id of the most recent lookup. The
        // trailing throw reads it to report which view was missing.
        int id;
        id = MatchResIds.header;
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            // The header binding is built right after its view is found and before the button is
            // searched. Any exception from DualRowBinding.bind therefore surfaces ahead of any
            // missing-view error for later children.
            DualRowBinding headerBinding = DualRowBinding.bind(header);
            id = MatchResIds.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                id = MatchResIds.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    // The list is looked up under itemsRecyclerView, not under the recyclerView id
                    // that SwipeListBinding uses.
                    id = MatchResIds.itemsRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = MatchResIds.refreshLayout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (refreshLayout != null) {
                            id = MatchResIds.emptyText;
                            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (emptyText != null) {
                                return new FabListBinding((CoordinatorLayout) view, headerBinding, fab, progressBar, recyclerView, refreshLayout, emptyText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if fab and everything before
        // it are found but progressBar is not, id equals MatchResIds.progressBar and
        // getResourceName turns it into the full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
