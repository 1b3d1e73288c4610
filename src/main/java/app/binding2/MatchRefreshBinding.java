/*
 * Binds a small ConstraintLayout-rooted layout with an included dual row, a progress bar and a
 * RecyclerView inside a SwipeRefreshLayout. bind checks four IDs in order and builds the nested
 * row binding as soon as its child is found. It either returns a complete binding or throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import app.ui.rows.DualRowBinding;

public final class MatchRefreshBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DualRowBinding dualRow;
    public final ProgressBar progress;
    public final RecyclerView refreshRecycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores the arguments in field order; only bind calls this.
     */
    private MatchRefreshBinding(ConstraintLayout constraintLayout, DualRowBinding dualRowBinding, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.dualRow = dualRowBinding;
        this.progress = progressBar;
        this.refreshRecycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public static MatchRefreshBinding bind(View view) {
        int id = MatchResIds.dualRow;
        View dualRowView = ViewBindings.findChildViewById(view, id);
        if (dualRowView != null) {
            // Created before the remaining lookups, so an exception from DualRowBinding.bind
            // surfaces first.
            DualRowBinding dualRowBinding = DualRowBinding.bind(dualRowView);
            id = MatchResIds.progress;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = MatchResIds.refreshRecycler;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = MatchResIds.swipeRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        // The root is cast only after all four lookups succeed, so a wrong root
                        // type appears as ClassCastException only when no ID is missing.
                        return new MatchRefreshBinding((ConstraintLayout)view, dualRowBinding, progressBar, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // id holds the last ID tried. If progress is found but refreshRecycler is not, the message
        // names refreshRecycler.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
