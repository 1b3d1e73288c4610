/*
 * Binds a panel rooted in a ConstraintLayout that embeds two included betting layouts. bind looks
 * up plain views by id, wraps the two includes in BettingAdItemBinding and BettingLayoutBinding,
 * and stores everything in final fields; the body field and the root are the same object. Lookups
 * run in a fixed order, and the first missing id aborts with a NullPointerException naming it, so
 * a half-filled binding is never returned.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;

import betting.BettingAdItemBinding;
import betting.BettingLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * header, icon and badge come from the header, homeImage and awayImage ids.
     */
    public final View header;
    public final ImageView icon;
    public final ImageView badge;

    /**
     * Nested bindings built from the headerInclude and footerInclude views; the views inside each
     * include are bound by that class's own bind.
     */
    public final BettingAdItemBinding headerBinding;
    public final BettingLayoutBinding footerBinding;
    public final LinearLayout list;
    /**
     * Same object as root, since bind passes the root view for both.
     */
    public final ConstraintLayout body;

    /**
     * Filled from the ids subtitle, infoText and extraText, in that order.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;

    private PanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull View header,
        @NonNull ImageView icon,
        @NonNull ImageView badge,
        @NonNull BettingAdItemBinding headerBinding,
        @NonNull BettingLayoutBinding footerBinding,
        @NonNull LinearLayout list,

        @NonNull ConstraintLayout body,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView,
        @NonNull TextView countView
    ) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.badge = badge;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.list = list;
    
        this.body = body;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PanelBinding bind(@NonNull View view) {
        int viewId = MatchResIds.header;
            View header = ViewBindings.findChildViewById(view, viewId);
            if (header == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeImage;
            ImageView icon = ViewBindings.findChildViewById(view, viewId);
            if (icon == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.awayImage;
            ImageView badge = ViewBindings.findChildViewById(view, viewId);
            if (badge == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        // An include is found like any other child, then handed to its own binding class.
        viewId = MatchResIds.headerInclude;
            View headerView = ViewBindings.findChildViewById(view, viewId);
            if (headerView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // Created before the footer and list lookups, so an exception from the nested bind is
            // raised before those ids are checked.
            BettingAdItemBinding headerBinding = BettingAdItemBinding.bind(headerView);
        viewId = MatchResIds.footerInclude;
            View footerView = ViewBindings.findChildViewById(view, viewId);
            if (footerView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            BettingLayoutBinding footerBinding = BettingLayoutBinding.bind(footerView);
        viewId = MatchResIds.list;
            LinearLayout list = ViewBindings.findChildViewById(view, viewId);
            if (list == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The root is cast here and again in the return statement; both casts act on the same
            // view, which becomes both root and body.
            ConstraintLayout root = (ConstraintLayout) view;
        viewId = MatchResIds.subtitle;
            TextView titleView = ViewBindings.findChildViewById(view, viewId);
            if (titleView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.infoText;
            TextView subtitleView = ViewBindings.findChildViewById(view, viewId);
            if (subtitleView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.extraText;
            TextView countView = ViewBindings.findChildViewById(view, viewId);
            if (countView == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            return new PanelBinding(
                    (ConstraintLayout) view,
                    header,
                    icon,
                    badge,
                    headerBinding,
                    footerBinding,
                    list,
                    root,
                    titleView,
                    subtitleView,
                    countView
            );
    }

}
