/*
 * Binds the reply row layout, whose only required child is the avatar image. inflate builds the
 * row, and bind checks that the avatar exists before constructing, so imgAvatar is never null in a
 * built instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the reply prompt under a comment (layout item_comment_list_child_reply): the user's avatar.
 */
public final class ItemCommentListChildReplyBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAvatar;

    private ItemCommentListChildReplyBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar) {
        this.root = root;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentListChildReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller then adds getRoot()
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListChildReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_comment_list_child_reply, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call, so the two arguments
            // must be given together.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentListChildReplyBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // findChildViewById searches the descendants of view, so an avatar id placed on the
            // root itself would not be found.
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            return new ItemCommentListChildReplyBinding((ConstraintLayout) view, imgAvatar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
