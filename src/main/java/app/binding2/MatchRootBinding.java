/*
 * Binds a screen rooted in a CoordinatorLayout: bind finds a content frame, a toolbar include, a
 * progress bar, tabs, a Toolbar and a ViewPager by id and stores them in final fields. The
 * include's view is handed to DualRowBinding.bind and kept as a nested binding. The coordinator
 * field holds the same object as the root, and a missing id ends binding with a
 * NullPointerException naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.rows.DualRowBinding;
import etalon.sports.ru.match.MatchResIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchRootBinding implements ViewBinding {

    private final CoordinatorLayout root;
    /**
     * Found under the contentFrame id; like every lookup here, the search covers the root's
     * children, not the root itself.
     */
    public final FrameLayout contentFrame;
    public final DualRowBinding toolbarBinding;

    /**
     * Same object as root, which bind passes to the constructor twice.
     */
    public final CoordinatorLayout coordinator;
    public final ProgressBar progress;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager pager;

    private MatchRootBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull DualRowBinding toolbarBinding,

            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progress,
            @NonNull TabLayout tabs,
            @NonNull Toolbar toolbar,
            @NonNull ViewPager pager
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbarBinding = toolbarBinding;

        this.coordinator = coordinator;
        this.progress = progress;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @NonNull
    public static MatchRootBinding bind(@NonNull View view) {
        // The content frame is checked first, so it is the id reported when the layout lacks
        // several of them.
        int viewId = MatchResIds.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, viewId);
        if (contentFrame == null)
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(viewId)
            ));

         viewId = MatchResIds.toolbarInclude;
            View toolbarView = ViewBindings.findChildViewById(view, viewId);
            if (toolbarView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The nested binding is created from the include's view before any later id is
            // checked.
            DualRowBinding toolbarBinding = DualRowBinding.bind(toolbarView);
            // The root is cast before the remaining lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException even if later ids are also missing.
            CoordinatorLayout root = (CoordinatorLayout) view;
        viewId = MatchResIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, viewId);
            if (progress == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(view, viewId);
            if (tabs == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, viewId);
            if (toolbar == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        // The variable is the androidx.viewpager ViewPager, so any other class under this id fails
        // the assignment cast.
        viewId = MatchResIds.pager;
            ViewPager pager = ViewBindings.findChildViewById(view, viewId);
            if (pager == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            return new MatchRootBinding(
                    root,
                    contentFrame,
                    toolbarBinding,
                    root,
                    progress,
                    tabs,
                    toolbar,
                    pager
            );
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
