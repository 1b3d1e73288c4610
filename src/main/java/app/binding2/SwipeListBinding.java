/*
 * Binds a ConstraintLayout screen with an included header bound through DualRowBinding, a progress
 * bar, and a RecyclerView paired with a SwipeRefreshLayout. bind searches the four children in the
 * order header, progress bar, list, refresh layout, creating the header binding as soon as its
 * view is found. A missing child ends the chain with a NullPointerException naming it, so callers
 * get either all fields set or no binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import app.ui.rows.DualRowBinding;

/**
 * View binding for a layout with an included header, a progress bar and a refreshable list.
 */
public final class SwipeListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    /**
     * Binding of the included header.
     */
    @NonNull
    public final DualRowBinding header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private SwipeListBinding(@NonNull ConstraintLayout root,
                             @NonNull DualRowBinding header,
                             @NonNull ProgressBar progressBar,
                             @NonNull RecyclerView recyclerView,
                             @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, for use in the error message.
        int id;
        id = MatchResIds.header;
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            // Built before the progress bar is searched. An exception from it propagates, and the
            // later lookups do not run.
            DualRowBinding headerBinding = DualRowBinding.bind(header);
            id = MatchResIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                // Uses the recyclerView id, whereas FabListBinding looks up its list under
                // itemsRecyclerView.
                id = MatchResIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = MatchResIds.refreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        return new SwipeListBinding((ConstraintLayout) view, headerBinding, progressBar, recyclerView, refreshLayout);
                    }
                }
            }
        }
        // For example, if header and progressBar are found but no child has
        // MatchResIds.recyclerView, id holds that value and refreshLayout is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
