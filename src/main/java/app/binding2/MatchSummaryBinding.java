/*
 * Builds a typed holder over a ConstraintLayout-rooted layout. bind performs eleven required
 * lookups by ID, two of which are wrapped in nested bindings, and stores the results in public
 * final fields. Each step reassigns the shared id, so the first missing view ends the chain and is
 * named in a NullPointerException. The root view doubles as the layout field.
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

public final class MatchSummaryBinding
implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object in layout.
     */
    private final ConstraintLayout rootView;
    public final View background;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Holds the nested binding built from the child under the bettingAdItem ID rather than that
     * view.
     */
    public final BettingAdItemBinding bettingAdItem;
    public final BettingLayoutBinding bettingLayout;
    public final LinearLayout contentLayout;
    /**
     * Set to the root view itself by bind, not found by ID.
     */
    public final ConstraintLayout layout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView seventhText;

    /**
     * Positional and unchecked. The five TextViews are filled in lookup order (first, second,
     * fourth, fifth, seventh), so reordering arguments would compile and swap texts.
     */
    private MatchSummaryBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ImageView imageView2, BettingAdItemBinding bettingAdItemBinding, BettingLayoutBinding bettingLayoutBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.background = view;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.bettingAdItem = bettingAdItemBinding;
        this.bettingLayout = bettingLayoutBinding;
        this.contentLayout = linearLayout;
        this.layout = constraintLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.fourthText = textView3;
        this.fifthText = textView4;
        this.seventhText = textView5;
    }

    /**
     * Expects the inflated root, which must be a ConstraintLayout. The method returns a binding
     * with every field set or throws; it never returns null.
     */
    public static MatchSummaryBinding bind(View view) {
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
                        // Built immediately after its child is found, so an exception from
                        // BettingAdItemBinding.bind propagates before bettingLayout is looked up.
                        BettingAdItemBinding bettingAdItemBinding = BettingAdItemBinding.bind(bettingAdItemView);
                        id = MatchResIds.bettingLayout;
                        View bettingLayoutView = ViewBindings.findChildViewById(view, id);
                        if (bettingLayoutView != null) {
                            // Same for bettingLayout: its nested binding exists before
                            // contentLayout is checked.
                            BettingLayoutBinding bettingLayoutBinding = BettingLayoutBinding.bind(bettingLayoutView);
                            id = MatchResIds.contentLayout;
                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                // Cast before the text lookups, so a root of another type throws
                                // ClassCastException even if a later text ID is also missing.
                                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                id = MatchResIds.firstText;
                                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = MatchResIds.secondText;
                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = MatchResIds.fourthText;
                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = MatchResIds.fifthText;
                                            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = MatchResIds.seventhText;
                                                TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    // constraintLayout is passed twice, as rootView and
                                                    // as layout.
                                                    return new MatchSummaryBinding(constraintLayout, view2, imageView, imageView2, bettingAdItemBinding, bettingLayoutBinding, linearLayout, constraintLayout, textView, textView2, textView3, textView4, textView5);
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
        // Reached only after a failed lookup. For example, if fourthText is absent, id equals
        // MatchResIds.fourthText and the message carries its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
