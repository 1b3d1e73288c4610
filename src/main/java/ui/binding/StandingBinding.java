/*
 * Binds a ConstraintLayout standings screen: a swipe-refresh list, a toolbar, five text views, and
 * two nested bindings for the loading and empty states. bind finds each child by ID, builds a
 * ProgressBinding and an EmptyStateBinding from the included roots, and stores the results. A
 * failure in either nested bind propagates, and no StandingBinding is created. The loading and
 * empty children are exposed as bindings rather than raw views, so callers reach the progress bar
 * or the message through them.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import etalon.sports.ru.standing.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StandingBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Built by ProgressBinding.bind on the view found under ViewIds.loadingState, the same ID
     * FilterBinding uses for its loading area.
     */
    public final ProgressBinding loadingState;
    /**
     * Built by EmptyStateBinding.bind, which requires the included root to be a ConstraintLayout
     * holding ViewIds.emptyImage and ViewIds.messageText.
     */
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    /**
     * The five text fields from here are filled from ViewIds.winsText, pointsText, scoreText,
     * changeText and totalText, in that order. These are the IDs HeaderBinding uses for its five
     * text fields.
     */
    public final TextView titleText;
    public final TextView dateText;
    public final TextView scoreText;
    public final TextView rankText;
    public final TextView pointsText;

    private StandingBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ProgressBinding loadingState,
            EmptyStateBinding emptyState, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleText,
            TextView dateText, TextView scoreText, TextView rankText, TextView pointsText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.pointsText = pointsText;
    }

    /**
     * Lookups run in the written order; the first missing ID throws a NullPointerException naming
     * that resource, and later IDs are not checked. For example, an empty-state layout without its
     * message text passes the loading lookup and ProgressBinding.bind and finds
     * ViewIds.emptyState, then fails inside EmptyStateBinding.bind on ViewIds.messageText.
     */
    public static StandingBinding bind(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int viewId = ViewIds.loadingState;
        View loadingView = ViewBindings.findChildViewById(rootView, viewId);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // Binding the nested layout immediately means its required children are checked before the
        // recycler, the refresh layout and the toolbar.
        ProgressBinding loadingStateBinding = ProgressBinding.bind(loadingView);
        viewId = ViewIds.emptyState;
        View emptyView = ViewBindings.findChildViewById(rootView, viewId);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyView);
        viewId = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView == null) {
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
        viewId = ViewIds.winsText;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.pointsText;
        TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (dateTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.scoreText;
        TextView scoreTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (scoreTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.changeText;
        TextView rankTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (rankTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.totalText;
        TextView pointsTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pointsTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // rootLayout is passed as both the root and contentLayout.
        return new StandingBinding(rootLayout, rootLayout, loadingStateBinding, emptyStateBinding, recyclerView, refreshLayout, toolbar, titleTextView, dateTextView, scoreTextView, rankTextView, pointsTextView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
