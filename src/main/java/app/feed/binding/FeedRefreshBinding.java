/*
 * Binds a refreshable feed screen with a CoordinatorLayout root, holding a header row, a shimmer
 * placeholder, a list and a pull-to-refresh container. bind first binds the header and the shimmer
 * through their own binding classes, then looks up the list and the refresh layout. It throws with
 * the resource name of the first id that is not found, and builds the binding only when all four
 * lookups succeed.
 */
package app.feed.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import etalon.sports.ru.feed.CommentComposerFragment;
import app.ui.rows.DualRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedRefreshBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final DualRowBinding header;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ShimmerBinding shimmer;

    private FeedRefreshBinding(CoordinatorLayout rootView, DualRowBinding header, ShimmerBinding shimmer,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Unlike the blogs binding, this layout has no progress block, and its list is found under the
     * refreshRecycler id.
     */
    public static FeedRefreshBinding bind(View view) {
        int id = CommentComposerFragment.header;
        View dualRow = ViewBindings.findChildViewById(view, id);
        if (dualRow != null) {
            // The header is bound immediately, so a failure inside its own bind surfaces before
            // the shimmer lookup runs.
            DualRowBinding header = DualRowBinding.bind(dualRow);
            id = CommentComposerFragment.shimmer;
            View shimmer = ViewBindings.findChildViewById(view, id);
            if (shimmer != null) {
                ShimmerBinding shimmerBinding = ShimmerBinding.bind(shimmer);
                id = CommentComposerFragment.refreshRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = CommentComposerFragment.refreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        // The root is cast only here; a root that is not a CoordinatorLayout
                        // throws ClassCastException after every lookup has passed.
                        return new FeedRefreshBinding((CoordinatorLayout) view, header, shimmerBinding, recyclerView, refreshLayout);
                    }
                }
            }
        }
        // id is the lookup that returned null; for a missing list it is the refreshRecycler id.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
