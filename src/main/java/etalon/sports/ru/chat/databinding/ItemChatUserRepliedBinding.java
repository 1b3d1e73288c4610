/*
 * Binds the row of the current user's message that answers another: sixteen child views under a
 * ConstraintLayout root. Besides the avatar, status, message, time and reaction views that the
 * plain own-message row has, it holds the reply title, the quoted parent's avatar, nickname and
 * text, and a deleted mark made of imgDeleted and txtDeleted. Unlike that row, it has no logo or
 * title. inflate builds item_chat_user_replied and passes it to bind, which checks each id in turn
 * and either returns a binding with every field non-null or throws, naming the first id absent.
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
 * Binding of an own chat message that answers another: the quoted message above the views of item_chat_user (layout item_chat_user_replied).
 */
public final class ItemChatUserRepliedBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * The current user's avatar is looked up first, so it is the id reported when the root holds
     * none of these views.
     */
    public final ImageView imgAvatar;
    public final TextView txtReplyTitle;
    public final TextView txtStatus;
    /**
     * The parent group is the avatar, nickname and text of the message being answered, each bound
     * as its own field rather than through a nested binding.
     */
    public final ImageView imgParentAvatar;
    public final TextView txtParentNickName;
    public final TextView txtParentText;
    /**
     * Both deleted views are required like every other id; a layout without them makes bind throw.
     */
    public final ImageView imgDeleted;
    public final TextView txtDeleted;
    public final ConstraintLayout layoutMessage;
    public final TextView txtText;
    public final TextView txtTime;
    public final ConstraintLayout layoutReactions;
    public final ImageView imgLike;
    public final ImageView imgDislike;
    public final TextView txtReactionCount;
    public final View reactionBottomAnchor;

    private ItemChatUserRepliedBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar, @NonNull TextView txtReplyTitle, @NonNull TextView txtStatus, @NonNull ImageView imgParentAvatar, @NonNull TextView txtParentNickName, @NonNull TextView txtParentText, @NonNull ImageView imgDeleted, @NonNull TextView txtDeleted, @NonNull ConstraintLayout layoutMessage, @NonNull TextView txtText, @NonNull TextView txtTime, @NonNull ConstraintLayout layoutReactions, @NonNull ImageView imgLike, @NonNull ImageView imgDislike, @NonNull TextView txtReactionCount, @NonNull View reactionBottomAnchor) {
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.txtReplyTitle = txtReplyTitle;
        this.txtStatus = txtStatus;
        this.imgParentAvatar = imgParentAvatar;
        this.txtParentNickName = txtParentNickName;
        this.txtParentText = txtParentText;
        this.imgDeleted = imgDeleted;
        this.txtDeleted = txtDeleted;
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

    @NonNull
    public static ItemChatUserRepliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row, not parent, is returned and bound; with attachToParent
        // true, the row is added to parent after inflation.
        View view = inflater.inflate(R.layout.item_chat_user_replied, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatUserRepliedBinding bind(@NonNull View view) {
        // id records which lookup is under way, and a break leaves it set to the first missing
        // one. Example: if imgParentAvatar is absent, the lookups of imgAvatar, txtReplyTitle and
        // txtStatus have already succeeded, the break happens with id set to imgParentAvatar, and
        // the later ids are never searched.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.txtReplyTitle;
            TextView txtReplyTitle = ViewBindings.findChildViewById(view, id);
            if (txtReplyTitle == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            // The quoted-message views are checked before the message views, so a layout missing
            // both txtParentText and txtText reports txtParentText.
            id = R.id.imgParentAvatar;
            ImageView imgParentAvatar = ViewBindings.findChildViewById(view, id);
            if (imgParentAvatar == null) break missingId;
            id = R.id.txtParentNickName;
            TextView txtParentNickName = ViewBindings.findChildViewById(view, id);
            if (txtParentNickName == null) break missingId;
            id = R.id.txtParentText;
            TextView txtParentText = ViewBindings.findChildViewById(view, id);
            if (txtParentText == null) break missingId;
            id = R.id.imgDeleted;
            ImageView imgDeleted = ViewBindings.findChildViewById(view, id);
            if (imgDeleted == null) break missingId;
            id = R.id.txtDeleted;
            TextView txtDeleted = ViewBindings.findChildViewById(view, id);
            if (txtDeleted == null) break missingId;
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
            // The cast requires the layout's top view to be a ConstraintLayout; the sixteen views
            // follow in field order.
            return new ItemChatUserRepliedBinding((ConstraintLayout) view, imgAvatar, txtReplyTitle, txtStatus, imgParentAvatar, txtParentNickName, txtParentText, imgDeleted, txtDeleted, layoutMessage, txtText, txtTime, layoutReactions, imgLike, imgDislike, txtReactionCount, reactionBottomAnchor);
        }
        // Reached only through a break; the resource name in package:id/name form goes into the
        // exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
