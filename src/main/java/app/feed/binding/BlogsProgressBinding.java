/*
 * Binds a blogs screen whose root is a CoordinatorLayout, holding a header row, a shimmer
 * placeholder, a progress block, a list and a pull-to-refresh container. bind looks children up by
 * id in a fixed order. The header and shimmer are bound through their own binding classes as soon
 * as they are found. Once every lookup succeeds, the private constructor receives the root twice,
 * as rootView and as coordinator.
 */
package app.feed.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import etalon.sports.ru.blogs.other.ProgressBlockView;
import etalon.sports.ru.feed.CommentComposerFragment;
import app.ui.rows.DualRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlogsProgressBinding implements ViewBinding {
    public final DualRowBinding header;
    public final SwipeRefreshLayout refreshLayout;
    private final CoordinatorLayout rootView;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final CoordinatorLayout coordinator;
    public final ProgressBlockView progressBlock;
    public final RecyclerView recyclerView;
    /**
     * The shimmer binding wraps its view without any child lookups, so finding the shimmer view is
     * the only check made for it.
     */
    public final ShimmerBinding shimmer;

    private BlogsProgressBinding(CoordinatorLayout rootView, DualRowBinding header, ShimmerBinding shimmer,
            CoordinatorLayout coordinator, ProgressBlockView progressBlock, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.shimmer = shimmer;
        this.coordinator = coordinator;
        this.progressBlock = progressBlock;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * id tracks the lookup in progress, so the throw at the end names the first child that was not
     * found.
     */
    public static BlogsProgressBinding bind(View view) {
        int id = CommentComposerFragment.header;
        View embeddedHeader = ViewBindings.findChildViewById(view, id);
        if (embeddedHeader != null) {
            DualRowBinding dualRowBinding = DualRowBinding.bind(embeddedHeader);
            id = CommentComposerFragment.shimmer;
            View embeddedShimmer = ViewBindings.findChildViewById(view, id);
            if (embeddedShimmer != null) {
                ShimmerBinding shimmerBinding = ShimmerBinding.bind(embeddedShimmer);
                // The root is cast after the two embedded blocks are bound; a root of another type
                // fails here with ClassCastException, and id is left pointing at the shimmer
                // lookup.
                CoordinatorLayout root = (CoordinatorLayout) view;
                id = CommentComposerFragment.progressBlock;
                ProgressBlockView progressBlockView = (ProgressBlockView) ViewBindings.findChildViewById(view, id);
                if (progressBlockView != null) {
                    // The list is looked up under the blogsRecycler id, separate from the
                    // refreshRecycler id used by the plain feed binding.
                    id = CommentComposerFragment.blogsRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = CommentComposerFragment.refreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (swipeRefreshLayout != null) {
                            return new BlogsProgressBinding(
                                    (CoordinatorLayout) view,
                                    dualRowBinding,
                                    shimmerBinding,
                                    root,
                                    progressBlockView,
                                    recyclerView,
                                    swipeRefreshLayout
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still names that lookup, for example the
        // progressBlock id when the progress view is absent.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
