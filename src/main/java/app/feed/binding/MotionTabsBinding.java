/*
 * Binds a tabbed screen whose root is a MotionLayout, holding a header row, a ViewPager2,
 * scrollable tabs, an embedded page-indicator block and a tabs shimmer. bind binds each embedded
 * layout through its own binding class as soon as it is found and looks the plain views up
 * directly. The root is cast only after every lookup has succeeded. The root is then stored as
 * both rootView and motionRoot.
 */
package app.feed.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import etalon.sports.ru.base.ui.tabs.ScrollableTabs;
import etalon.sports.ru.feed.CommentComposerFragment;
import app.ui.rows.DualRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MotionTabsBinding implements ViewBinding {
    private final MotionLayout rootView;
    /**
     * Holds the nested indicator-and-pager block, bound through its own lookups of its two
     * children.
     */
    public final PageIndicatorBinding indicatorBlock;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final MotionLayout motionRoot;
    public final DualRowBinding header;
    public final ViewPager2 pager;
    public final ScrollableTabs tabs;
    public final ShimmerBinding shimmer;

    private MotionTabsBinding(MotionLayout rootView, DualRowBinding header, ViewPager2 pager, ScrollableTabs tabs,
            PageIndicatorBinding indicatorBlock, ShimmerBinding shimmer, MotionLayout motionRoot) {
        this.rootView = rootView;
        this.header = header;
        this.pager = pager;
        this.tabs = tabs;
        this.indicatorBlock = indicatorBlock;
        this.shimmer = shimmer;
        this.motionRoot = motionRoot;
    }

    /**
     * id tracks the lookup in progress, so the closing throw names the first child that is
     * missing.
     */
    public static MotionTabsBinding bind(View view) {
        int id = CommentComposerFragment.header;
        View dualRow = ViewBindings.findChildViewById(view, id);
        if (dualRow != null) {
            DualRowBinding header = DualRowBinding.bind(dualRow);
            id = CommentComposerFragment.viewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                id = CommentComposerFragment.tabs;
                ScrollableTabs tabs = (ScrollableTabs) ViewBindings.findChildViewById(view, id);
                if (tabs != null) {
                    id = CommentComposerFragment.indicatorBlock;
                    View pageIndicator = ViewBindings.findChildViewById(view, id);
                    if (pageIndicator != null) {
                        // The nested bind does its own lookups and throws for its own missing
                        // children, so an error can name an id inside the indicator block, not one
                        // of this layout's ids.
                        PageIndicatorBinding indicatorBlock = PageIndicatorBinding.bind(pageIndicator);
                        // The shimmer sits under the tabsShimmer id, not the shimmer id that the
                        // feed and blogs bindings use.
                        id = CommentComposerFragment.tabsShimmer;
                        View shimmer = ViewBindings.findChildViewById(view, id);
                        if (shimmer != null) {
                            ShimmerBinding shimmerBinding = ShimmerBinding.bind(shimmer);
                            // The cast happens after all lookups pass, so a root that is not a
                            // MotionLayout fails with ClassCastException rather than the
                            // missing-view error.
                            MotionLayout motionRoot = (MotionLayout) view;
                            return new MotionTabsBinding((MotionLayout) view, header, pager, tabs, indicatorBlock, shimmerBinding, motionRoot);
                        }
                    }
                }
            }
        }
        // Example: with the header found but the pager absent, id still holds the viewPager id,
        // and that id's name is what the message reports.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
