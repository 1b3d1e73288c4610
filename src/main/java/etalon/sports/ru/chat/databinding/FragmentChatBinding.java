/*
 * Gives the chat fragment typed access to its required views. These are the toolbar, the message
 * list with its zero and progress views, the new-message button, the reply banner, and the send
 * area with avatar, input, send button, its progress and the ban text. inflate inflates
 * fragment_chat and passes it to bind, which looks up each view in a fixed order and throws on the
 * first one that is absent. The zero view is wrapped in DualRowBinding, while the reply banner
 * stays a plain View, so its inner views must be found by whoever uses it.
 */
package etalon.sports.ru.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import etalon.sports.ru.R;

/**
 * Binding of a chat (layout fragment_chat): messages, the send area with reply banner and ban text, progress, zero and sign-in views.
 */
public final class FragmentChatBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * This is not a separate view: the constructor sets it to the same object as root, so both
     * names reach the top ConstraintLayout.
     */
    public final ConstraintLayout ltRoot;
    public final Toolbar toolbar;
    public final FrameLayout layoutRoot;
    public final RecyclerView rvChat;
    /**
     * A nested binding over the included zero view; its root is the view with id layoutZero.
     */
    public final DualRowBinding layoutZero;
    public final ProgressBar progress;
    public final TextView btnNewMessage;
    /** The reply/edit banner over the input (close_button, title, subtitle). */
    public final View layoutReply;
    public final ProgressBar progressReplied;
    public final LinearLayout sendContainer;
    public final ImageView imgAvatar;
    public final EditText editComment;
    public final ImageView imgSend;
    public final ProgressBar progressCreate;
    public final TextView tvBan;

    private FragmentChatBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar, @NonNull FrameLayout layoutRoot, @NonNull RecyclerView rvChat, @NonNull DualRowBinding layoutZero, @NonNull ProgressBar progress, @NonNull TextView btnNewMessage, @NonNull View layoutReply, @NonNull ProgressBar progressReplied, @NonNull LinearLayout sendContainer, @NonNull ImageView imgAvatar, @NonNull EditText editComment, @NonNull ImageView imgSend, @NonNull ProgressBar progressCreate, @NonNull TextView tvBan) {
        this.root = root;
        // ltRoot takes root here; bind searches for no separate id for it.
        this.ltRoot = root;
        this.toolbar = toolbar;
        this.layoutRoot = layoutRoot;
        this.rvChat = rvChat;
        this.layoutZero = layoutZero;
        this.progress = progress;
        this.btnNewMessage = btnNewMessage;
        this.layoutReply = layoutReply;
        this.progressReplied = progressReplied;
        this.sendContainer = sendContainer;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.imgSend = imgSend;
        this.progressCreate = progressCreate;
        this.tvBan = tvBan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        int id;
        // Each assignment to id comes before its lookup, so after a break id holds the first
        // absent view's id. If rvChat is found but layoutZero is not, the message names layoutZero
        // and none of the later views are searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.layoutRoot;
            FrameLayout layoutRoot = ViewBindings.findChildViewById(view, id);
            if (layoutRoot == null) break missingId;
            id = R.id.rvChat;
            RecyclerView rvChat = ViewBindings.findChildViewById(view, id);
            if (rvChat == null) break missingId;
            id = R.id.layoutZero;
            View layoutZeroView = ViewBindings.findChildViewById(view, id);
            if (layoutZeroView == null) break missingId;
            // The included view is handed to DualRowBinding.bind only after the null check
            // confirms it exists.
            DualRowBinding layoutZero = DualRowBinding.bind(layoutZeroView);
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            id = R.id.btnNewMessage;
            TextView btnNewMessage = ViewBindings.findChildViewById(view, id);
            if (btnNewMessage == null) break missingId;
            id = R.id.layoutReply;
            // Kept as a raw View rather than a nested binding, so the banner's children are not
            // looked up here.
            View layoutReplyView = ViewBindings.findChildViewById(view, id);
            if (layoutReplyView == null) break missingId;
            id = R.id.progressReplied;
            ProgressBar progressReplied = ViewBindings.findChildViewById(view, id);
            if (progressReplied == null) break missingId;
            id = R.id.sendContainer;
            LinearLayout sendContainer = ViewBindings.findChildViewById(view, id);
            if (sendContainer == null) break missingId;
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
            id = R.id.tvBan;
            TextView tvBan = ViewBindings.findChildViewById(view, id);
            if (tvBan == null) break missingId;
            // The found reply view is passed in as layoutReply; the cast requires the top view to
            // be a ConstraintLayout, which the constructor also stores as ltRoot.
            return new FragmentChatBinding((ConstraintLayout) view, toolbar, layoutRoot, rvChat, layoutZero, progress, btnNewMessage, layoutReplyView, progressReplied, sendContainer, imgAvatar, editComment, imgSend, progressCreate, tvBan);
        }
        // id still holds the id whose lookup returned null, and it is resolved to a resource name
        // for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
