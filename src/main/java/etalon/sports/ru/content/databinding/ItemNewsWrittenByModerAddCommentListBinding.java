/*
 * Binds the ask-the-author block: two avatars, the author name, the comment field, the send button
 * and the block time. inflate creates the layout and hands it to bind; bind finds each view by id
 * and throws at the first absent one, so a binding, once made, has every field set.
 */
package etalon.sports.ru.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the "ask the author" block of a post (layout item_news_written_by_moder_add_comment_list).
 */
public final class ItemNewsWrittenByModerAddCommentListBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, which narrows the type to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final ImageView imgAuthorAvatar;
    public final TextView txtAuthorName;
    public final ImageView imgAvatar;
    public final EditText etCommentAdd;
    public final ImageView imgSend;
    public final TextView txtBlockTime;

    private ItemNewsWrittenByModerAddCommentListBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAuthorAvatar, @NonNull TextView txtAuthorName, @NonNull ImageView imgAvatar, @NonNull EditText etCommentAdd, @NonNull ImageView imgSend, @NonNull TextView txtBlockTime) {
        this.root = root;
        this.imgAuthorAvatar = imgAuthorAvatar;
        this.txtAuthorName = txtAuthorName;
        this.imgAvatar = imgAvatar;
        this.etCommentAdd = etCommentAdd;
        this.imgSend = imgSend;
        this.txtBlockTime = txtBlockTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsWrittenByModerAddCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root view are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsWrittenByModerAddCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches: attached, it would return the parent instead of the layout
        // root, and bind needs the root itself. A requested attach is done by hand just below.
        View view = inflater.inflate(R.layout.item_news_written_by_moder_add_comment_list, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsWrittenByModerAddCommentListBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id first, so when a break leaves the block, id names the first view not
        // found; if etCommentAdd is missing, id is R.id.etCommentAdd and the lookups after it
        // never run.
        missingId: {
            id = R.id.imgAuthorAvatar;
            ImageView imgAuthorAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAuthorAvatar == null) break missingId;
            id = R.id.txtAuthorName;
            TextView txtAuthorName = ViewBindings.findChildViewById(view, id);
            if (txtAuthorName == null) break missingId;
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.etCommentAdd;
            EditText etCommentAdd = ViewBindings.findChildViewById(view, id);
            if (etCommentAdd == null) break missingId;
            id = R.id.imgSend;
            ImageView imgSend = ViewBindings.findChildViewById(view, id);
            if (imgSend == null) break missingId;
            id = R.id.txtBlockTime;
            TextView txtBlockTime = ViewBindings.findChildViewById(view, id);
            if (txtBlockTime == null) break missingId;
            // The layout root must be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new ItemNewsWrittenByModerAddCommentListBinding((ConstraintLayout) view, imgAuthorAvatar, txtAuthorName, imgAvatar, etCommentAdd, imgSend, txtBlockTime);
        }
        // getResourceName gives the full name, in package:id/name form, for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
