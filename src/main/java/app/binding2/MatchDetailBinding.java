/*
 * Builds a typed holder over a ConstraintLayout-rooted layout. bind looks up fourteen required
 * children by ID and wraps two of them in their own nested bindings; the private constructor then
 * stores everything in public final fields. The lookups run in a fixed order inside nested null
 * checks, and each one reassigns the shared id variable. The first absent view therefore stops the
 * chain, and its ID is the one named in the thrown exception. Nothing is optional: a binding comes
 * back only when every lookup succeeds.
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

public final class MatchDetailBinding
implements ViewBinding {
    /**
     * Returned by getRoot. bind stores this same object in layout as well.
     */
    private final ConstraintLayout rootView;
    public final View background;
    public final View secondaryBackground;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Holds the nested binding that BettingAdItemBinding.bind produced from the child under the
     * bettingAdItem ID, not the child view itself.
     */
    public final BettingAdItemBinding bettingAdItem;
    public final BettingLayoutBinding bettingLayout;
    public final LinearLayout contentLayout;
    /**
     * Not looked up by ID: bind passes the root view itself, so layout and getRoot() refer to one
     * object.
     */
    public final ConstraintLayout layout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView tenthText;

    /**
     * Only bind calls this, and it stores the arguments without checks, positionally in field
     * order. When a field is added or moved, the argument list here and the call in bind must
     * change together, or views land in the wrong fields; same-typed neighbours such as the seven
     * TextViews would not even fail to compile.
     */
    private MatchDetailBinding(ConstraintLayout constraintLayout, View view, View view2, ImageView imageView, ImageView imageView2, BettingAdItemBinding bettingAdItemBinding, BettingLayoutBinding bettingLayoutBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.background = view;
        this.secondaryBackground = view2;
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
        this.sixthText = textView5;
        this.seventhText = textView6;
        this.tenthText = textView7;
    }

    /**
     * Expects the root of the inflated layout, and that root must be a ConstraintLayout. Each
     * lookup searches beneath the root rather than matching the root itself. The method either
     * returns a fully populated binding or throws; it never returns null.
     */
    public static MatchDetailBinding bind(View view) {
        // id always holds the ID currently being tried, so after a failed check it still names the
        // missing view for the message at the end. For example, if firstImage is found but
        // secondImage is not, id equals MatchResIds.secondImage when control falls out of the
        // nesting.
        int id = MatchResIds.background;
        View view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = MatchResIds.secondaryBackground;
            View view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = MatchResIds.firstImage;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = MatchResIds.secondImage;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = MatchResIds.bettingAdItem;
                        View bettingAdItemView = ViewBindings.findChildViewById(view, id);
                        if (bettingAdItemView != null) {
                            // The nested binding is created as soon as its child is found, so
                            // anything BettingAdItemBinding.bind throws propagates before the
                            // later IDs are checked.
                            BettingAdItemBinding bettingAdItemBinding = BettingAdItemBinding.bind(bettingAdItemView);
                            id = MatchResIds.bettingLayout;
                            View bettingLayoutView = ViewBindings.findChildViewById(view, id);
                            if (bettingLayoutView != null) {
                                BettingLayoutBinding bettingLayoutBinding = BettingLayoutBinding.bind(bettingLayoutView);
                                id = MatchResIds.contentLayout;
                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    // The root is cast here, before the text lookups. A root of
                                    // another type therefore throws ClassCastException even when a
                                    // later ID is also missing.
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
                                                    id = MatchResIds.sixthText;
                                                    TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (textView5 != null) {
                                                        id = MatchResIds.seventhText;
                                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(view, id);
                                                        if (textView6 != null) {
                                                            id = MatchResIds.tenthText;
                                                            TextView textView7 = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (textView7 != null) {
                                                                // constraintLayout is passed twice, once as the root
                                                                // and once as layout. The seven TextViews go in
                                                                // lookup order, first through tenth.
                                                                return new MatchDetailBinding(constraintLayout, view2, view3, imageView, imageView2, bettingAdItemBinding, bettingLayoutBinding, linearLayout, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name for the message, and it throws Resources.NotFoundException
        // itself if the ID is unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The narrowed return type lets callers use the root as a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
