/*
 * Connects the views of the item_comment_list_child layout to typed fields so a row holder can set
 * author, text, date, reactions and replies without its own lookups. inflate builds the layout and
 * passes it to bind, which finds every required child by id, in a fixed order, and only then calls
 * the private constructor. If any child is absent, bind throws a NullPointerException naming the
 * first missing id, so a layout change that drops or renames one of these ids fails when the row
 * is bound.
 */
package etalon.sports.ru.comment.databinding;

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
 * Binding of a comment in a thread (layout item_comment_list_child): author, text, date, reactions, replies and menu.
 */
public final class ItemCommentListChildBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAvatar;
    public final TextView userName;
    public final TextView txtStatus;
    public final TextView date;
    public final TextView txtComment;
    public final ImageView like;
    public final ImageView dislike;
    public final TextView reply;
    public final ConstraintLayout repliesContainer;
    public final TextView repliesCount;
    public final ImageView imgMore;

    /**
     * Only bind calls this, after every view has been found, so no field of a built binding is
     * null.
     */
    private ItemCommentListChildBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar, @NonNull TextView userName, @NonNull TextView txtStatus, @NonNull TextView date, @NonNull TextView txtComment, @NonNull ImageView like, @NonNull ImageView dislike, @NonNull TextView reply, @NonNull ConstraintLayout repliesContainer, @NonNull TextView repliesCount, @NonNull ImageView imgMore) {
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.userName = userName;
        this.txtStatus = txtStatus;
        this.date = date;
        this.txtComment = txtComment;
        this.like = like;
        this.dislike = dislike;
        this.reply = reply;
        this.repliesContainer = repliesContainer;
        this.repliesCount = repliesCount;
        this.imgMore = imgMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentListChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the inflated view gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated with attach false and added afterwards, so parent is used
        // for layout params; with attachToParent true, parent must not be null or addView throws.
        View view = inflater.inflate(R.layout.item_comment_list_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentListChildBinding bind(@NonNull View view) {
        int id;
        // id always holds the id being looked up, so when a lookup fails the break leaves it
        // pointing at that view; the lookups run in field order, so the first missing view is the
        // one reported.
        missingId: {
            id = R.id.imgAvatar;
            // findChildViewById searches the children of the given root view.
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(view, id);
            if (userName == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(view, id);
            if (date == null) break missingId;
            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(view, id);
            if (txtComment == null) break missingId;
            id = R.id.like;
            ImageView like = ViewBindings.findChildViewById(view, id);
            if (like == null) break missingId;
            id = R.id.dislike;
            ImageView dislike = ViewBindings.findChildViewById(view, id);
            if (dislike == null) break missingId;
            id = R.id.reply;
            TextView reply = ViewBindings.findChildViewById(view, id);
            if (reply == null) break missingId;
            id = R.id.repliesContainer;
            ConstraintLayout repliesContainer = ViewBindings.findChildViewById(view, id);
            if (repliesContainer == null) break missingId;
            id = R.id.repliesCount;
            TextView repliesCount = ViewBindings.findChildViewById(view, id);
            if (repliesCount == null) break missingId;
            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(view, id);
            if (imgMore == null) break missingId;
            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException here even when every child was found.
            return new ItemCommentListChildBinding((ConstraintLayout) view, imgAvatar, userName, txtStatus, date, txtComment, like, dislike, reply, repliesContainer, repliesCount, imgMore);
        }
        // Reached only through a break; getResourceName turns the id into its resource name for
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
