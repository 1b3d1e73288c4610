/*
 * Holds typed references to the comment thread screen's views so callers skip repeated lookups.
 * inflate builds the fragment_comment_child_list layout and hands its root to bind. bind finds
 * each required child by ID, wraps the three included sub-layouts in their own bindings, and
 * returns an instance only when every view is present. A missing view ends binding with a
 * NullPointerException naming that ID's resource. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package i5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import databinding.CommentPopupItemBinding;
import etalon.sports.ru.R;
import ui.binding.ProgressBinding;

/**
 * Binding of the comment thread screen (layout fragment_comment_child_list): list, input panel, ban text, progress and error views.
 */
public final class FragmentCommentChildListBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot; the cast in bind requires it to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    /**
     * Same object as root, exposed publicly under the layout's own ID name.
     */
    public final ConstraintLayout ltRoot;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvComment;
    /**
     * errorLayout, progress and ltEdit hold bindings of included layouts, not views; reach their
     * children through those bindings.
     */
    public final DualRowBinding errorLayout;
    public final ProgressBinding progress;
    public final LinearLayout layoutComment;
    public final ImageView imgAvatar;
    public final EditText editComment;
    public final ImageView imgSend;
    public final ProgressBar progressCreate;
    public final TextView banText;
    public final CommentPopupItemBinding ltEdit;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentCommentChildListBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvComment, @NonNull DualRowBinding errorLayout, @NonNull ProgressBinding progress, @NonNull LinearLayout layoutComment, @NonNull ImageView imgAvatar, @NonNull EditText editComment, @NonNull ImageView imgSend, @NonNull ProgressBar progressCreate, @NonNull TextView banText, @NonNull CommentPopupItemBinding ltEdit) {
        this.root = root;
        this.ltRoot = root;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvComment = rvComment;
        this.errorLayout = errorLayout;
        this.progress = progress;
        this.layoutComment = layoutComment;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.imgSend = imgSend;
        this.progressCreate = progressCreate;
        this.banText = banText;
        this.ltEdit = ltEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCommentChildListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than parent; parent still supplies layout params.
        View view = inflater.inflate(R.layout.fragment_comment_child_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCommentChildListBinding bind(@NonNull View view) {
        int id;
        // Labelled block: any lookup that fails breaks out, skipping the constructor and falling
        // through to the exception below.
        missingId: {
            // id is set before each lookup, so after a break it still holds the ID that was not
            // found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.rvComment;
            RecyclerView rvComment = ViewBindings.findChildViewById(view, id);
            if (rvComment == null) break missingId;
            id = R.id.errorLayout;
            // Included layouts are found as plain Views first; their own binding's bind then
            // checks their children and may throw in turn.
            View errorLayoutView = ViewBindings.findChildViewById(view, id);
            if (errorLayoutView == null) break missingId;
            DualRowBinding errorLayout = DualRowBinding.bind(errorLayoutView);
            id = R.id.progress;
            View progressView = ViewBindings.findChildViewById(view, id);
            if (progressView == null) break missingId;
            ProgressBinding progress = ProgressBinding.bind(progressView);
            id = R.id.layoutComment;
            LinearLayout layoutComment = ViewBindings.findChildViewById(view, id);
            if (layoutComment == null) break missingId;
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.editComment;
            EditText editComment = ViewBindings.findChildViewById(view, id);
            if (editComment == null) break missingId;
            id = R.id.imgSend;
            ImageView imgSend = ViewBindings.findChildViewById(view, id);
            if (imgSend == null) break missingId;
            id = R.id.progressCreate;
            ProgressBar progressCreate = ViewBindings.findChildViewById(view, id);
            if (progressCreate == null) break missingId;
            id = R.id.banText;
            TextView banText = ViewBindings.findChildViewById(view, id);
            if (banText == null) break missingId;
            id = R.id.ltEdit;
            View ltEditView = ViewBindings.findChildViewById(view, id);
            if (ltEditView == null) break missingId;
            CommentPopupItemBinding ltEdit = CommentPopupItemBinding.bind(ltEditView);
            // Reached only when all twelve lookups succeeded.
            return new FragmentCommentChildListBinding((ConstraintLayout) view, toolbar, swipeRefresh, rvComment, errorLayout, progress, layoutComment, imgAvatar, editComment, imgSend, progressCreate, banText, ltEdit);
        }
        // Turns the numeric ID into its resource name; for example, a missing imgSend gives a
        // message ending in id/imgSend.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
