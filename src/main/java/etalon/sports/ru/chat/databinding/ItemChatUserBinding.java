/*
 * Binds the row of a message the current user wrote: twelve child views under a ConstraintLayout
 * root, from logo and avatar through the message container, time and reactions. Only a
 * three-argument inflate is offered; it inflates item_chat_user and hands the view to bind. bind
 * looks up the twelve ids in a fixed order and throws a NullPointerException naming the first one
 * missing, so every field of a built binding is non-null.
 */
package etalon.sports.ru.chat.databinding;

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
 * Binding of an own chat message (the current user's) (layout item_chat_user).
 */
public final class ItemChatUserBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView logo;
    public final ImageView imgAvatar;
    public final TextView title;
    public final TextView txtStatus;
    /**
     * Looked up from the root like every other field; the text and time views are also searched
     * from the root, not through this container.
     */
    public final ConstraintLayout layoutMessage;
    public final TextView txtText;
    public final TextView txtTime;
    public final ConstraintLayout layoutReactions;
    public final ImageView imgLike;
    public final ImageView imgDislike;
    public final TextView txtReactionCount;
    /**
     * Typed as a plain View, so bind needs only an id match here, with no narrower widget class.
     */
    public final View reactionBottomAnchor;

    private ItemChatUserBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo, @NonNull ImageView imgAvatar, @NonNull TextView title, @NonNull TextView txtStatus, @NonNull ConstraintLayout layoutMessage, @NonNull TextView txtText, @NonNull TextView txtTime, @NonNull ConstraintLayout layoutReactions, @NonNull ImageView imgLike, @NonNull ImageView imgDislike, @NonNull TextView txtReactionCount, @NonNull View reactionBottomAnchor) {
        this.root = root;
        this.logo = logo;
        this.imgAvatar = imgAvatar;
        this.title = title;
        this.txtStatus = txtStatus;
        this.layoutMessage = layoutMessage;
        this.txtText = txtText;
        this.txtTime = txtTime;
        this.layoutReactions = layoutReactions;
        this.imgLike = imgLike;
        this.imgDislike = imgDislike;
        this.txtReactionCount = txtReactionCount;
        this.reactionBottomAnchor = reactionBottomAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no one-argument overload: callers must pass a parent, which may be null, and choose
     * whether to attach.
     */
    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row itself rather than parent; when
        // attachToParent is true, the row is added to parent afterwards.
        View view = inflater.inflate(R.layout.item_chat_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatUserBinding bind(@NonNull View view) {
        // Uses the same break-on-null scheme: the id assigned just before the failing lookup is
        // the one reported. If txtText and txtTime are both missing, the message names txtText,
        // because it is looked up first.
        int id;
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) break missingId;
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            id = R.id.layoutMessage;
            ConstraintLayout layoutMessage = ViewBindings.findChildViewById(view, id);
            if (layoutMessage == null) break missingId;
            id = R.id.txtText;
            TextView txtText = ViewBindings.findChildViewById(view, id);
            if (txtText == null) break missingId;
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime == null) break missingId;
            id = R.id.layoutReactions;
            ConstraintLayout layoutReactions = ViewBindings.findChildViewById(view, id);
            if (layoutReactions == null) break missingId;
            id = R.id.imgLike;
            ImageView imgLike = ViewBindings.findChildViewById(view, id);
            if (imgLike == null) break missingId;
            id = R.id.imgDislike;
            ImageView imgDislike = ViewBindings.findChildViewById(view, id);
            if (imgDislike == null) break missingId;
            id = R.id.txtReactionCount;
            TextView txtReactionCount = ViewBindings.findChildViewById(view, id);
            if (txtReactionCount == null) break missingId;
            id = R.id.reactionBottomAnchor;
            View reactionBottomAnchor = ViewBindings.findChildViewById(view, id);
            if (reactionBottomAnchor == null) break missingId;
            // All twelve views are passed in declaration order, and the root is cast to
            // ConstraintLayout.
            return new ItemChatUserBinding((ConstraintLayout) view, logo, imgAvatar, title, txtStatus, layoutMessage, txtText, txtTime, layoutReactions, imgLike, imgDislike, txtReactionCount, reactionBottomAnchor);
        }
        // getResourceName can itself throw Resources.NotFoundException if the id is not in the
        // view's resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
