/*
 * Wraps the item_developer_reset layout: a ConstraintLayout root and one TextView under
 * R.id.resetButton. The inflate overloads inflate detached, attach to the parent only on request,
 * then call bind. bind finds the view beneath the root or throws NullPointerException naming the
 * missing id.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the reset entry of the developer menu (layout item_developer_reset).
 */
public final class ItemDeveloperResetBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView resetButton;

    private ItemDeveloperResetBinding(@NonNull ConstraintLayout root, @NonNull TextView resetButton) {
        this.root = root;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the inflated root, which bind needs, rather than
        // the parent.
        View view = inflater.inflate(R.layout.item_developer_reset, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperResetBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.resetButton;
            // findChildViewById searches below the root; a null result leaves the labelled block
            // with id still set.
            TextView resetButton = ViewBindings.findChildViewById(view, id);
            if (resetButton == null) break missingId;
            // Needs the root to be a ConstraintLayout, otherwise it throws ClassCastException.
            return new ItemDeveloperResetBinding((ConstraintLayout) view, resetButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
