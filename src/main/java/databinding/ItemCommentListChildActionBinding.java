/*
 * Holds the single title text view of the child action row, found by bind under the row's
 * ConstraintLayout root; both inflate overloads create the row and pass it to bind.
 */
package databinding;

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
 * Binding of the "show replies" row of a comment thread (layout item_comment_list_child_action).
 */
public final class ItemCommentListChildActionBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView txtTitle;

    private ItemCommentListChildActionBinding(@NonNull ConstraintLayout root, @NonNull TextView txtTitle) {
        this.root = root;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentListChildActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListChildActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the row, so its return value is the row. The parent only
        // lends layout params, and addView is called separately when attachToParent is true.
        View view = inflater.inflate(R.layout.item_comment_list_child_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentListChildActionBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // With only one lookup, id on failure is always R.id.txtTitle.
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) break missingId;
            // The cast requires the layout root to be a ConstraintLayout; a different root type
            // throws ClassCastException here.
            return new ItemCommentListChildActionBinding((ConstraintLayout) view, txtTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
