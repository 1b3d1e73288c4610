/*
 * Binds a ConstraintLayout that holds a page indicator and a height-wrapping view pager. bind
 * looks up the indicator first and then the pager, throws with the resource name of the first
 * missing id, and casts the root only when both are found.
 */
package app.feed.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rd.PageIndicatorView;

import etalon.sports.ru.feed.CommentComposerFragment;
import etalon.sports.ru.match.other.HeightWrappingViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageIndicatorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PageIndicatorView pageIndicator;
    public final HeightWrappingViewPager pager;

    private PageIndicatorBinding(ConstraintLayout rootView, PageIndicatorView pageIndicator,
            HeightWrappingViewPager pager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    /**
     * The pager is never looked up when the indicator is missing, so only one id is reported even
     * if both are absent.
     */
    public static PageIndicatorBinding bind(View view) {
        int id = CommentComposerFragment.pageIndicator;
        PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
        if (pageIndicator != null) {
            id = CommentComposerFragment.pager;
            HeightWrappingViewPager pager = (HeightWrappingViewPager) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                // The root cast runs last; a root of another type throws ClassCastException even
                // though both children were found.
                return new PageIndicatorBinding((ConstraintLayout) view, pageIndicator, pager);
            }
        }
        // id is the indicator id or the pager id, whichever lookup returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
