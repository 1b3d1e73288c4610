/*
 * Binds a blog post row in a list, whose only required child is the included author row, reached
 * through a nested ItemBlogUserInfoBinding. inflate inflates item_blog_post_list and passes the
 * view to bind, which throws with the absent view's resource name.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of a blog post in a list (layout item_blog_post_list): the author row; the content, social and comment blocks are bound by the holder.
 */
public final class ItemBlogPostListBinding implements ViewBinding {

    private final LinearLayout root;
    /**
     * A nested binding for the included author row; its root is the view with id ltUserInfo, not
     * this row's root.
     */
    public final ItemBlogUserInfoBinding ltUserInfo;

    private ItemBlogPostListBinding(@NonNull LinearLayout root, @NonNull ItemBlogUserInfoBinding ltUserInfo) {
        this.root = root;
        this.ltUserInfo = ltUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBlogPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlogPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_blog_post_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBlogPostListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.ltUserInfo;
            // The included view is found by the include's id, then handed to
            // ItemBlogUserInfoBinding.bind, which looks up the author row's own children inside
            // it.
            View ltUserInfoView = ViewBindings.findChildViewById(view, id);
            if (ltUserInfoView == null) break missingId;
            ItemBlogUserInfoBinding ltUserInfo = ItemBlogUserInfoBinding.bind(ltUserInfoView);
            // Reached only when ltUserInfo was found; the cast requires the layout's top view to
            // be a LinearLayout.
            return new ItemBlogPostListBinding((LinearLayout) view, ltUserInfo);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
