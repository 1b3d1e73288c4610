/*
 * Binds the top-level comment layout to its four required children. inflate creates the view tree,
 * using the parent only for layout params. bind then finds each child in order and either builds
 * the binding around the ConstraintLayout root or throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of a top-level comment (layout item_comment_list_parent); the rows the base holder fills are looked up by it.
 */
public final class ItemCommentListParentBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAvatar;
    public final TextView txtStatus;
    /**
     * Found with the same typed lookup as the text fields, so the layout must give this id to a
     * TextView or a subclass, or the assignment fails with ClassCastException.
     */
    public final TextView btnReplies;
    /**
     * Kept as a plain View, so any view type carrying this id in the layout satisfies the lookup.
     */
    public final View divider;

    private ItemCommentListParentBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar, @NonNull TextView txtStatus, @NonNull TextView btnReplies, @NonNull View divider) {
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.txtStatus = txtStatus;
        this.btnReplies = btnReplies;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentListParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_comment_list_parent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentListParentBinding bind(@NonNull View view) {
        int id;
        // The order of lookups decides only which id is reported when several are missing: with
        // both txtStatus and divider absent, the message names txtStatus.
        missingId: {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            id = R.id.btnReplies;
            TextView btnReplies = ViewBindings.findChildViewById(view, id);
            if (btnReplies == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;
            return new ItemCommentListParentBinding((ConstraintLayout) view, imgAvatar, txtStatus, btnReplies, divider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
