/*
 * Binds the reply row shown inside the parent list to three required children under a
 * ConstraintLayout root. The inflate overloads produce the row and delegate to bind. bind is also
 * the entry point for rows inflated elsewhere, and either sets all three fields or throws.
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
 * Binding of a reply shown in the parent list (layout item_comment_list_parent_child).
 */
public final class ItemCommentListParentChildBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * A plain View reference; nothing here narrows its type, so callers must cast it if they need
     * a specific widget.
     */
    public final View profileView;
    public final TextView replyView;
    public final TextView txtStatus;

    private ItemCommentListParentChildBinding(@NonNull ConstraintLayout root, @NonNull View profileView, @NonNull TextView replyView, @NonNull TextView txtStatus) {
        this.root = root;
        this.profileView = profileView;
        this.replyView = replyView;
        this.txtStatus = txtStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentListParentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListParentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returning the row rather than the parent depends on passing false here, since bind casts
        // this value to ConstraintLayout.
        View view = inflater.inflate(R.layout.item_comment_list_parent_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentListParentChildBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // If profileView is missing, neither text view is looked up and the error names
            // profileView.
            id = R.id.profileView;
            View profileView = ViewBindings.findChildViewById(view, id);
            if (profileView == null) break missingId;
            id = R.id.replyView;
            TextView replyView = ViewBindings.findChildViewById(view, id);
            if (replyView == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            return new ItemCommentListParentChildBinding((ConstraintLayout) view, profileView, replyView, txtStatus);
        }
        // The id is turned into its resource name so the failure reads clearly in logs.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
