/*
 * Builds a typed holder over a ConstraintLayout-rooted layout. bind performs nine required lookups
 * by ID, and two of the children it finds are turned into nested bindings before the search goes
 * on. The shared id variable tracks the current lookup, so when a view is missing the thrown
 * NullPointerException names that ID. The root itself is stored both as rootView and as layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import betting.BettingAdItemBinding;
import betting.BettingLayoutBinding;
import etalon.sports.ru.match.MatchResIds;

public final class MatchHeaderBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View background;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Holds the nested binding built from the child under the bettingAdItem ID, not that child
     * view.
     */
    public final BettingAdItemBinding bettingAdItem;
    public final BettingLayoutBinding bettingLayout;
    public final LinearLayout contentLayout;
    /**
     * Not looked up by ID; bind passes the root, so this equals getRoot().
     */
    public final ConstraintLayout layout;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fifthText;

    /**
     * Stores the arguments positionally in field order without checks. The three TextViews share a
     * type, so a misordered call would compile but cross the fields.
     */
    private MatchHeaderBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ImageView imageView2, BettingAdItemBinding bettingAdItemBinding, BettingLayoutBinding bettingLayoutBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.background = view;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.bettingAdItem = bettingAdItemBinding;
        this.bettingLayout = bettingLayoutBinding;
        this.contentLayout = linearLayout;
        this.layout = constraintLayout2;
        this.secondText = textView;
        this.thirdText = textView2;
        this.fifthText = textView3;
    }

    /**
     * Expects the inflated root, which must be a ConstraintLayout. The method either returns a
     * complete binding or throws; it never returns null.
     */
    public static MatchHeaderBinding bind(View view) {
        int id = MatchResIds.background;
        View view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = MatchResIds.firstImage;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = MatchResIds.secondImage;
                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = MatchResIds.bettingAdItem;
                    View bettingAdItemView = ViewBindings.findChildViewById(view, id);
                    if (bettingAdItemView != null) {
                        // The nested bind runs as soon as its child is found, so any exception
                        // from it surfaces before bettingLayout and the later IDs are looked up.
                        BettingAdItemBinding bettingAdItemBinding = BettingAdItemBinding.bind(bettingAdItemView);
                        id = MatchResIds.bettingLayout;
                        View bettingLayoutView = ViewBindings.findChildViewById(view, id);
                        if (bettingLayoutView != null) {
                            BettingLayoutBinding bettingLayoutBinding = BettingLayoutBinding.bind(bettingLayoutView);
                            id = MatchResIds.contentLayout;
                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                // Cast before the text lookups, so a root of another type throws
                                // ClassCastException ahead of any missing-text error.
                                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                id = MatchResIds.secondText;
                                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = MatchResIds.thirdText;
                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = MatchResIds.fifthText;
                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            // constraintLayout is passed twice, as rootView and as
                                            // layout.
                                            return new MatchHeaderBinding(constraintLayout, view2, imageView, imageView2, bettingAdItemBinding, bettingLayoutBinding, linearLayout, constraintLayout, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still names that view, for example
        // MatchResIds.thirdText if secondText was found but thirdText was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
