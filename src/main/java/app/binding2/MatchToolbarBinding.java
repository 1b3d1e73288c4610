/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, toolbar, spinner, chips in a scroll
 * view and a chip group, a RecyclerView, a swipe-refresh container, a progress bar, a floating
 * action button and an included dual row. bind checks eleven required IDs in fixed nested order.
 * The one included row becomes a nested binding as soon as it is found. The first missing ID is
 * reported in a NullPointerException. Every child is found beneath the root, and the root is cast
 * only once all lookups succeed.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import etalon.sports.ru.match.MatchResIds;
import app.ui.rows.DualRowBinding;

public final class MatchToolbarBinding
implements ViewBinding {
    /**
     * A CoordinatorLayout, unlike the ConstraintLayout roots of the other match bindings.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final HorizontalScrollView chipsScroll;
    public final DualRowBinding dualRow;
    public final View divider;
    public final FloatingActionButton fab;
    public final ProgressBar progress;
    /**
     * Looked up under the chipsRecycler ID and kept apart from chipGroup; both are required, so
     * the layout must contain each.
     */
    public final RecyclerView chipsRecycler;
    public final ChipGroup chipGroup;
    public final Spinner spinner;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Must be the AppCompat Toolbar or a subclass; a platform android.widget.Toolbar under this ID
     * would fail the cast in bind.
     */
    public final Toolbar toolbar;

    /**
     * Stores the arguments positionally in field order, with no checks.
     */
    private MatchToolbarBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, HorizontalScrollView horizontalScrollView, DualRowBinding dualRowBinding, View view, FloatingActionButton floatingActionButton, ProgressBar progressBar, RecyclerView recyclerView, ChipGroup chipGroup, Spinner spinner, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.chipsScroll = horizontalScrollView;
        this.dualRow = dualRowBinding;
        this.divider = view;
        this.fab = floatingActionButton;
        this.progress = progressBar;
        this.chipsRecycler = recyclerView;
        this.chipGroup = chipGroup;
        this.spinner = spinner;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Expects the inflated root, which must be a CoordinatorLayout. The method either returns a
     * complete binding or throws; it never returns null.
     */
    public static MatchToolbarBinding bind(View view) {
        int id = MatchResIds.appBar;
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = MatchResIds.chipsScroll;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, id);
            if (horizontalScrollView != null) {
                id = MatchResIds.dualRow;
                View dualRowView = ViewBindings.findChildViewById(view, id);
                if (dualRowView != null) {
                    // Built right after its child is found, so an exception from
                    // DualRowBinding.bind surfaces before divider and the later IDs are checked.
                    DualRowBinding dualRowBinding = DualRowBinding.bind(dualRowView);
                    id = MatchResIds.divider;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        id = MatchResIds.fab;
                        // The view must be a Material FloatingActionButton or a subclass, or this
                        // cast throws ClassCastException. The same type rule applies to every
                        // typed lookup here.
                        FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(view, id);
                        if (floatingActionButton != null) {
                            id = MatchResIds.progress;
                            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = MatchResIds.chipsRecycler;
                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = MatchResIds.chipGroup;
                                    ChipGroup chipGroup = (ChipGroup)ViewBindings.findChildViewById(view, id);
                                    if (chipGroup != null) {
                                        id = MatchResIds.spinner;
                                        Spinner spinner = (Spinner)ViewBindings.findChildViewById(view, id);
                                        if (spinner != null) {
                                            id = MatchResIds.swipeRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                                            if (swipeRefreshLayout != null) {
                                                id = MatchResIds.toolbar;
                                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    // The root is cast only here, so a
                                                    // non-CoordinatorLayout root throws
                                                    // ClassCastException only when all eleven lookups
                                                    // succeeded.
                                                    return new MatchToolbarBinding((CoordinatorLayout)view, appBarLayout, horizontalScrollView, dualRowBinding, view2, floatingActionButton, progressBar, recyclerView, chipGroup, spinner, swipeRefreshLayout, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. If, say, spinner is found but swipeRefresh is not,
        // id equals MatchResIds.swipeRefresh and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
