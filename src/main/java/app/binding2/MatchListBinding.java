/*
 * Binds a list screen rooted in a ConstraintLayout: bind finds a toolbar include, a progress bar,
 * a RecyclerView, a SwipeRefreshLayout and a Toolbar by id and stores them with the root. The
 * include's view is wrapped by DualRowBinding.bind, so the nested binding is created in the same
 * call. The content field and the root are the same object, and any missing id ends binding with a
 * NullPointerException naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.rows.DualRowBinding;
import etalon.sports.ru.match.MatchResIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchListBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Nested binding made from the view found under the toolbarInclude id.
     */
    public final DualRowBinding toolbarBinding;

    /**
     * Holds the root itself, so content and getRoot() return the same object.
     */
    public final ConstraintLayout content;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresher;
    public final Toolbar toolbar;

    private MatchListBinding(
        @NonNull ConstraintLayout root,
        @NonNull DualRowBinding toolbarBinding,

        @NonNull ConstraintLayout content,
        @NonNull ProgressBar progress,
        @NonNull RecyclerView recycler,
        @NonNull SwipeRefreshLayout refresher,
        @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;

        this.content = content;
        this.progress = progress;
        this.recycler = recycler;
        this.refresher = refresher;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MatchListBinding bind(@NonNull View view) {
        int viewId = MatchResIds.toolbarInclude;
            View toolbarView = ViewBindings.findChildViewById(view, viewId);
            if (toolbarView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // Created before the remaining lookups, so any exception from the nested bind surfaces
            // before the progress, recycler, refresher and toolbar ids are checked.
            DualRowBinding toolbarBinding = DualRowBinding.bind(toolbarView);
            // Cast early and used for both root and content; throws ClassCastException if the root
            // is another layout class.
            ConstraintLayout root = (ConstraintLayout) view;
        viewId = MatchResIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, viewId);
            if (progress == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, viewId);
            if (recycler == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.refresher;
            SwipeRefreshLayout refresher = ViewBindings.findChildViewById(view, viewId);
            if (refresher == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        // The Toolbar is looked up under its own id, separate from toolbarInclude, and both ids
        // must be present.
        viewId = MatchResIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, viewId);
            if (toolbar == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            return new MatchListBinding(
                    root,
                    toolbarBinding,
                    root,
                    progress,
                    recycler,
                    refresher,
                    toolbar
            );
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
