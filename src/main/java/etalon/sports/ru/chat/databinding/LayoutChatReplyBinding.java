/*
 * Binds the reply banner's three views, the close button, title and subtitle, to its
 * ConstraintLayout root. Both inflate overloads pass through bind, which looks the ids up in that
 * order and throws a NullPointerException naming the first one missing.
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
 * Binding of the banner above the input that shows the message being answered (layout layout_chat_reply).
 */
public final class LayoutChatReplyBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Bound from the id close_button; the field name is the camel-case form of that snake-case id.
     */
    public final ImageView closeButton;
    public final TextView title;
    public final TextView subtitle;

    private LayoutChatReplyBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so the banner itself is returned; parent, if given, only
        // supplies layout params until addView attaches the banner.
        View view = inflater.inflate(R.layout.layout_chat_reply, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutChatReplyBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break missingId;
            // Reached only when close_button, title and subtitle were all found.
            return new LayoutChatReplyBinding((ConstraintLayout) view, closeButton, title, subtitle);
        }
        // id still holds the lookup that broke the block, so the message names the absent view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
