/*
 * Binds an inflated match row to typed fields by looking up each required child by resource id in
 * a fixed nested order. The two embedded blocks are bound through their own binding classes as
 * soon as they are found. The private constructor runs only after every lookup returns non-null.
 * The row extends the article row layout with an extras row and two more texts. Several text
 * fields are filled from ids whose names differ from the field names, so the id-to-field pairing
 * below, not the names, decides which view each field holds. The root is stored as both rootView
 * and infoRoot.
 */
package app.feed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import betting.BettingAdItemBinding;
import betting.BettingLayoutBinding;
import etalon.sports.ru.feed.CommentComposerFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchItemBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the same object as infoRoot.
     */
    private final ConstraintLayout rootView;
    public final BettingAdItemBinding headerBlock;
    public final BettingLayoutBinding footerBlock;
    public final ImageView badge;
    /**
     * Found under the divider id and left uncast.
     */
    public final View overlay;
    public final ConstraintLayout content;
    /**
     * Filled from the view found under the venueText id.
     */
    public final TextView countText;
    /**
     * LinearLayout looked up before the root cast and the text lookups.
     */
    public final LinearLayout extrasRow;
    public final TextView extraText;
    /**
     * Filled from the view found under the countText id.
     */
    public final TextView footnoteText;
    public final ImageView logo;
    /**
     * The cast root itself, not a child lookup.
     */
    public final ConstraintLayout infoRoot;
    public final TextView titleText;
    /**
     * Filled from the view found under the subtitleText id.
     */
    public final TextView dateText;
    /**
     * Filled from the view found under the dateText id.
     */
    public final TextView scoreText;
    public final TextView statusText;
    /**
     * Filled from the view found under the scoreText id.
     */
    public final TextView venueText;

    private MatchItemBinding(ConstraintLayout rootView, View overlay, ImageView logo, ImageView badge,
            BettingAdItemBinding headerBlock, BettingLayoutBinding footerBlock, ConstraintLayout content,
            LinearLayout extrasRow, ConstraintLayout infoRoot, TextView titleText, TextView dateText,
            TextView scoreText, TextView statusText, TextView venueText, TextView countText, TextView extraText,
            TextView footnoteText) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.logo = logo;
        this.badge = badge;
        this.headerBlock = headerBlock;
        this.footerBlock = footerBlock;
        this.content = content;
        this.extrasRow = extrasRow;
        this.infoRoot = infoRoot;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.venueText = venueText;
        this.countText = countText;
        this.extraText = extraText;
        this.footnoteText = footnoteText;
    }

    /**
     * The local id always holds the id of the lookup in progress, so a null at any depth drops
     * through every enclosing if to the throw, and id reports the first missing view.
     */
    public static MatchItemBinding bind(View view) {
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
                        // The header block is bound as soon as it is found; an exception from its
                        // own bind stops the walk before the footer lookup.
                        BettingAdItemBinding headerBinding = BettingAdItemBinding.bind(headerBlock);
                        id = CommentComposerFragment.footerBlock;
                        View footerBlock = ViewBindings.findChildViewById(view, id);
                        if (footerBlock != null) {
                            BettingLayoutBinding footerBinding = BettingLayoutBinding.bind(footerBlock);
                            id = CommentComposerFragment.content;
                            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                id = CommentComposerFragment.extrasRow;
                                LinearLayout extrasRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (extrasRow != null) {
                                    // The root is cast here, after the extras row lookup and
                                    // before the text lookups; a wrong root type fails with
                                    // ClassCastException, and id still holds the extrasRow id.
                                    ConstraintLayout info = (ConstraintLayout) view;
                                    id = CommentComposerFragment.titleText;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = CommentComposerFragment.subtitleText;
                                        // This local becomes the dateText field, and the next
                                        // local becomes scoreText: each text id here feeds the
                                        // field one step further along the constructor's parameter
                                        // list.
                                        TextView date = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (date != null) {
                                            id = CommentComposerFragment.dateText;
                                            TextView score = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (score != null) {
                                                id = CommentComposerFragment.statusText;
                                                TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (status != null) {
                                                    id = CommentComposerFragment.scoreText;
                                                    // Here the scoreText id fills the venueText field,
                                                    // and on the next lookup the venueText id fills
                                                    // countText.
                                                    TextView venue = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (venue != null) {
                                                        id = CommentComposerFragment.venueText;
                                                        TextView count = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (count != null) {
                                                            id = CommentComposerFragment.extraText;
                                                            TextView extra = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (extra != null) {
                                                                id = CommentComposerFragment.countText;
                                                                // The countText id fills footnoteText, which closes
                                                                // the shifted pairing that begins after titleText.
                                                                TextView footnote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (footnote != null) {
                                                                    // The root is passed twice, as rootView and as
                                                                    // infoRoot, matching the constructor's first and
                                                                    // ninth parameters.
                                                                    return new MatchItemBinding(
                                                                            info,
                                                                            overlay,
                                                                            logo,
                                                                            badge,
                                                                            headerBinding,
                                                                            footerBinding,
                                                                            content,
                                                                            extrasRow,
                                                                            info,
                                                                            title,
                                                                            date,
                                                                            score,
                                                                            status,
                                                                            venue,
                                                                            count,
                                                                            extra,
                                                                            footnote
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
                }
            }
        }
        // Example: if every view up to content is found but extrasRow is missing, id holds the
        // extrasRow id and the message ends with its package:type/entry name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the same ConstraintLayout that infoRoot holds.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
