/*
 * Gives typed access to the popup's reply, comment and close buttons. inflate builds the layout
 * and hands it to bind, which checks the ids in that order and throws on the first missing one.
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
 * Binding of the comment actions popup (layout comment_popup_item): reply, comment and close buttons.
 */
public final class CommentPopupItemBinding implements ViewBinding {

    /**
     * bind casts the given view to this type, so the layout root must be a ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final TextView replyButton;
    public final TextView commentButton;
    public final ImageView closeButton;

    private CommentPopupItemBinding(@NonNull ConstraintLayout root, @NonNull TextView replyButton, @NonNull TextView commentButton, @NonNull ImageView closeButton) {
        this.root = root;
        this.replyButton = replyButton;
        this.commentButton = commentButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are dropped and the view stays unattached
        // for the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so inflate returns the layout root rather than the parent.
        // Attaching is done below and needs a non-null parent.
        View view = inflater.inflate(R.layout.comment_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommentPopupItemBinding bind(@NonNull View view) {
        // Left holding the id whose lookup failed when a check breaks out, so the message below
        // names that view.
        int id;
        missingId: {
            id = R.id.replyButton;
            TextView replyButton = ViewBindings.findChildViewById(view, id);
            if (replyButton == null) break missingId;
            id = R.id.commentButton;
            TextView commentButton = ViewBindings.findChildViewById(view, id);
            if (commentButton == null) break missingId;
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            // Only reached once all three views were found.
            return new CommentPopupItemBinding((ConstraintLayout) view, replyButton, commentButton, closeButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
