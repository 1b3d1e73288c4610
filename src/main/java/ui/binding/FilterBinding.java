/*
 * Binds a CoordinatorLayout screen holding a filter strip, a chip group, a spinner, a
 * swipe-refresh list, a toolbar, a floating button and an overlay, plus two nested bindings built
 * from included layouts. bind resolves every child by ID and hands the included bar to
 * DualRowBinding.bind and the loading area to ProgressBinding.bind. A missing view inside either
 * nested layout throws from the nested call and aborts this one. The result holds fixed
 * references, and nothing is looked up again after construction.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import etalon.sports.ru.standing.ViewIds;
import app.ui.rows.DualRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBinding implements ViewBinding {
    private final CoordinatorLayout rootLayout;
    public final HorizontalScrollView filterScroll;
    /**
     * Built by DualRowBinding.bind from the view found under ViewIds.includedBar, so it has its
     * own root and its own required children.
     */
    public final DualRowBinding includedBar;
    public final View overlayView;
    public final FloatingActionButton fab;
    /**
     * Same object as rootLayout, since bind passes the cast root for both.
     */
    public final CoordinatorLayout contentLayout;
    /**
     * Produced by ProgressBinding.bind on the view under ViewIds.loadingState; that view must be a
     * FrameLayout, or the nested bind throws ClassCastException.
     */
    public final ProgressBinding loadingState;
    public final RecyclerView recyclerView;
    public final ChipGroup chipGroup;
    public final Spinner spinner;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    private FilterBinding(CoordinatorLayout rootLayout, HorizontalScrollView filterScroll, DualRowBinding includedBar, View overlayView,
                          FloatingActionButton fab, CoordinatorLayout contentLayout, ProgressBinding loadingState, RecyclerView recyclerView,
                          ChipGroup chipGroup, Spinner spinner, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.filterScroll = filterScroll;
        this.includedBar = includedBar;
        this.overlayView = overlayView;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.chipGroup = chipGroup;
        this.spinner = spinner;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup runs in the written order, and the first null result throws a
     * NullPointerException naming that ID's resource, so later IDs are never checked. For example,
     * a layout lacking only the spinner passes the first five lookups and both nested binds, then
     * throws at ViewIds.spinner.
     */
    public static FilterBinding bind(View rootView) {
        int viewId = ViewIds.filterScroll;
        HorizontalScrollView filterScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, viewId);
        if (filterScroll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.includedBar;
        View includedBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (includedBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // The nested bind runs right after the null check, so failures inside the included bar
        // surface before the overlay, the button and the remaining views are looked up.
        DualRowBinding includedBar = DualRowBinding.bind(includedBarView);
        viewId = ViewIds.overlayView;
        View overlayView = ViewBindings.findChildViewById(rootView, viewId);
        if (overlayView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, viewId);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // The cast comes after the first four lookups, so a root that is not a CoordinatorLayout
        // but has those children fails here with ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
        viewId = ViewIds.loadingState;
        View loadingView = ViewBindings.findChildViewById(rootView, viewId);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        ProgressBinding loadingStateBinding = ProgressBinding.bind(loadingView);
        viewId = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.chipGroup;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, viewId);
        if (chipGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.spinner;
        Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, viewId);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.refreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // rootLayout fills both the root slot and the contentLayout slot.
        return new FilterBinding(rootLayout, filterScroll, includedBar, overlayView, fab, rootLayout, loadingStateBinding, recyclerView,
                chipGroup, spinner, refreshLayout, toolbar);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
