/*
 * Binds a ConstraintLayout holding a page indicator and a height-wrapping view pager. It uses the
 * same two ids and lookup order as the page indicator binding. bind returns a binding only when
 * both children are found, and otherwise throws with the first missing id's resource name.
 */
package app.feed.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rd.PageIndicatorView;

import etalon.sports.ru.feed.CommentComposerFragment;
import etalon.sports.ru.match.other.HeightWrappingViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PageIndicatorView pageIndicator;
    public final HeightWrappingViewPager pager;

    private PagerBinding(ConstraintLayout rootView, PageIndicatorView pageIndicator, HeightWrappingViewPager pager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    /**
     * The indicator is checked before the pager, so a missing indicator is reported even when the
     * pager is also missing.
     */
    public static PagerBinding bind(View view) {
        int id = CommentComposerFragment.pageIndicator;
        PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
        if (pageIndicator != null) {
            id = CommentComposerFragment.pager;
            HeightWrappingViewPager pager = (HeightWrappingViewPager) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                // Casting the root after the lookups means a non-ConstraintLayout root fails with
                // ClassCastException instead of the missing-view message.
                return new PagerBinding((ConstraintLayout) view, pageIndicator, pager);
            }
        }
        // Reached only when one of the two lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
