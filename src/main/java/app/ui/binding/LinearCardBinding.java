/*
 * Binds a linear layout holding a divider, a title, an icon and a footer: bind finds the four
 * children by id in that order, throws NullPointerException naming the first missing id, and casts
 * the root to LinearLayout last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearCardBinding implements ViewBinding {

    /**
     * Kept as a plain View, so whatever view type carries the divider id is accepted.
     */
    public final View divider;
    public final TextView titleText;
    public final ImageView icon;
    public final TextView footerText;

    private final LinearLayout root;

    private LinearCardBinding(
            LinearLayout root,
            View divider,
            TextView titleText,
            ImageView icon,
            TextView footerText
    ) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.icon = icon;
        this.footerText = footerText;
    }

    public static LinearCardBinding bind(View rootView) {
        // One variable serves all four lookups so each failure message names the id just searched.
        int id;
        id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // titleText comes from ViewIds.cardTitle and footerText from ViewIds.footer.
        id = ViewIds.cardTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.footer;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The cast comes after all lookups, so missing children are reported before a wrong root
        // type raises ClassCastException.
        return new LinearCardBinding((LinearLayout) rootView, divider, titleText, icon, footerText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
