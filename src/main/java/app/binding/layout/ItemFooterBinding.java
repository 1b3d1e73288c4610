/*
 * Wraps an inflated footer row so callers reach its divider, separator and label views through
 * fields instead of repeated lookups. The static bind method is the only way to build an instance.
 * It looks up each child in a fixed order and either returns a complete binding or throws, naming
 * the first child it could not find.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFooterBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View divider;
    public final View separator;
    public final TextView label;

    private ItemFooterBinding(ConstraintLayout root, View divider, View separator, TextView label) {
        this.root = root;
        this.divider = divider;
        this.separator = separator;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The id variable is reassigned before every lookup, so when a check fails the exception names
     * exactly that missing child. The root must be a ConstraintLayout, or the cast in the return
     * throws ClassCastException.
     */
    public static ItemFooterBinding bind(View root) {
        int id;
        id = resources.PollViewUtils.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider != null) {
        id = resources.PollViewUtils.separator;
        View separator = ViewBindings.findChildViewById(root, id);
        if (separator != null) {
        id = resources.PollViewUtils.label;
        TextView label = (TextView) ViewBindings.findChildViewById(root, id);
        if (label != null) {
            return new ItemFooterBinding((ConstraintLayout) root, divider, separator, label);
        }}}
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
