/*
 * Gives typed access to the author row under a blog post: avatar, name, status, date, draft label,
 * its divider and the more button. bind searches for them one by one in the order they are
 * declared and constructs the binding only when each one is present. inflate is a thin wrapper
 * that inflates item_blog_user_info first. ItemBlogPostListBinding reuses this binding through
 * bind on its included ltUserInfo view.
 */
package etalon.sports.ru.blogs.databinding;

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
 * Binding of a blog post's author row (layout item_blog_user_info): avatar, name, status, date, draft mark and menu.
 */
public final class ItemBlogUserInfoBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAuthor;
    public final TextView txtName;
    public final TextView txtStatus;
    public final TextView txtDate;
    public final TextView txtDraft;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View dividerDraft;
    /**
     * The view behind the post's menu button; PopupMenuIds keeps the same id as img_more.
     */
    public final ImageView imgMore;

    private ItemBlogUserInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAuthor, @NonNull TextView txtName, @NonNull TextView txtStatus, @NonNull TextView txtDate, @NonNull TextView txtDraft, @NonNull View dividerDraft, @NonNull ImageView imgMore) {
        this.root = root;
        this.imgAuthor = imgAuthor;
        this.txtName = txtName;
        this.txtStatus = txtStatus;
        this.txtDate = txtDate;
        this.txtDraft = txtDraft;
        this.dividerDraft = dividerDraft;
        this.imgMore = imgMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBlogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlogUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_blog_user_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBlogUserInfoBinding bind(@NonNull View view) {
        int id;
        // id always holds the id of the view being searched for, so when a lookup returns null and
        // the block is left, the message names that view. If txtName and txtStatus are found but
        // txtDate is not, the exception names txtDate, and txtDraft, dividerDraft and imgMore are
        // never searched.
        missingId: {
            id = R.id.imgAuthor;
            ImageView imgAuthor = ViewBindings.findChildViewById(view, id);
            if (imgAuthor == null) break missingId;
            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(view, id);
            if (txtName == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(view, id);
            if (txtStatus == null) break missingId;
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(view, id);
            if (txtDate == null) break missingId;
            id = R.id.txtDraft;
            TextView txtDraft = ViewBindings.findChildViewById(view, id);
            if (txtDraft == null) break missingId;
            id = R.id.dividerDraft;
            View dividerDraft = ViewBindings.findChildViewById(view, id);
            if (dividerDraft == null) break missingId;
            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(view, id);
            if (imgMore == null) break missingId;
            // Reached only after all seven lookups succeed; the cast needs the row's top view to
            // be a ConstraintLayout.
            return new ItemBlogUserInfoBinding((ConstraintLayout) view, imgAuthor, txtName, txtStatus, txtDate, txtDraft, dividerDraft, imgMore);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
