/*
 * Binds an inflated article row to typed fields by looking up each required child view by resource
 * id, stopping at the first one that is absent. The static bind method tries the lookups in a
 * fixed nested order. It binds the two embedded blocks through their own binding classes, and only
 * after every lookup succeeds does it call the private constructor, so each instance holds only
 * non-null views. The root view is cast to ConstraintLayout and stored twice, as rootView and as
 * infoRoot, and getRoot hands it back to whoever attaches the row.
 */
package app.feed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import betting.BettingAdItemBinding;
import betting.BettingLayoutBinding;
import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is public and final, assigned once in the constructor, so callers read views
 * directly and never see a field change after binding.
 */
public final class ArticleItemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object as infoRoot.
     */
    private final ConstraintLayout rootView;
    public final BettingAdItemBinding headerBlock;
    public final BettingLayoutBinding footerBlock;
    public final ImageView badge;
    /**
     * Found under the divider id and kept as a plain View, so no cast is applied to it.
     */
    public final View overlay;
    public final ConstraintLayout content;
    public final TextView countText;
    public final ImageView logo;
    /**
     * Not a child lookup: bind stores the cast root view here, so this equals rootView.
     */
    public final ConstraintLayout infoRoot;
    /**
     * Filled from the view found under the subtitleText id.
     */
    public final TextView titleText;
    public final TextView dateText;
    public final TextView scoreText;
    /**
     * Filled from the view found under the resultText id.
     */
    public final TextView statusText;
    public final TextView venueText;

    private ArticleItemBinding(ConstraintLayout rootView, View overlay, ImageView logo, ImageView badge,
            BettingAdItemBinding headerBlock, BettingLayoutBinding footerBlock, ConstraintLayout content,
            ConstraintLayout infoRoot, TextView titleText, TextView dateText, TextView scoreText, TextView statusText,
            TextView venueText, TextView countText) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.logo = logo;
        this.badge = badge;
        this.headerBlock = headerBlock;
        this.footerBlock = footerBlock;
        this.content = content;
        this.infoRoot = infoRoot;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.venueText = venueText;
        this.countText = countText;
    }

    /**
     * The local id always holds the id of the lookup in progress, so when any lookup returns null
     * control falls out of every nested if to the throw below, with id naming that first missing
     * view.
     */
    public static ArticleItemBinding bind(View view) {
        int id = CommentComposerFragment.divider;
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay != null) {
            id = CommentComposerFragment.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logo != null) {
                id = CommentComposerFragment.badge;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(view, id);
                if (badge != null) {
                    id = CommentComposerFragment.headerBlock;
                    View headerBlock = ViewBindings.findChildViewById(view, id);
                    if (headerBlock != null) {
                        // Each included block is bound as soon as it is found, so an exception
                        // from its own bind can occur before the later lookups run.
                        BettingAdItemBinding headerBinding = BettingAdItemBinding.bind(headerBlock);
                        id = CommentComposerFragment.footerBlock;
                        View footerBlock = ViewBindings.findChildViewById(view, id);
                        if (footerBlock != null) {
                            BettingLayoutBinding footerBinding = BettingLayoutBinding.bind(footerBlock);
                            id = CommentComposerFragment.content;
                            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                // This casts the root itself rather than looking up a child, so id
                                // is left unchanged; a root that is not a ConstraintLayout fails
                                // here with ClassCastException, not the missing-view error.
                                ConstraintLayout info = (ConstraintLayout) view;
                                id = CommentComposerFragment.subtitleText;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = CommentComposerFragment.dateText;
                                    TextView date = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (date != null) {
                                        id = CommentComposerFragment.scoreText;
                                        TextView score = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (score != null) {
                                            id = CommentComposerFragment.resultText;
                                            TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (status != null) {
                                                id = CommentComposerFragment.venueText;
                                                TextView venue = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (venue != null) {
                                                    id = CommentComposerFragment.countText;
                                                    TextView count = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (count != null) {
                                                        // The root is passed twice, first as rootView and
                                                        // again as infoRoot.
                                                        return new ArticleItemBinding(
                                                                info,
                                                                overlay,
                                                                logo,
                                                                badge,
                                                                headerBinding,
                                                                footerBinding,
                                                                content,
                                                                info,
                                                                title,
                                                                date,
                                                                score,
                                                                status,
                                                                venue,
                                                                count
                                                        );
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
        // Example: if overlay, logo and badge are found but the headerBlock lookup returns null,
        // id still holds the headerBlock id, and getResourceName turns it into a
        // package:type/entry string for the message.
        String name = view.getResources().getResourceName(id);
        // bind throws instead of returning null, so it never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the same ConstraintLayout that infoRoot holds.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
