/*
 * Binds the chat screen, whose only required child is the included privacy banner, exposed through
 * TextRowBinding. inflate inflates activity_chat and calls bind, which throws with the banner's
 * resource name if it is absent.
 */
package etalon.sports.ru.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.TextRowBinding;
import etalon.sports.ru.R;

/**
 * Binding of the chat screen (layout activity_chat): the fragment's place and the included privacy banner.
 */
public final class ActivityChatBinding implements ViewBinding {

    private final FrameLayout root;
    /**
     * A nested binding over the included banner; its root is the view with id incPrivacy.
     */
    public final TextRowBinding incPrivacy;

    private ActivityChatBinding(@NonNull FrameLayout root, @NonNull TextRowBinding incPrivacy) {
        this.root = root;
        this.incPrivacy = incPrivacy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        int id;
        // There is only one lookup, but the labelled block still leaves id set to R.id.incPrivacy
        // when it fails, so the message names it.
        missingId: {
            id = R.id.incPrivacy;
            View incPrivacyView = ViewBindings.findChildViewById(view, id);
            if (incPrivacyView == null) break missingId;
            TextRowBinding incPrivacy = TextRowBinding.bind(incPrivacyView);
            // The cast requires the layout's top view to be a FrameLayout.
            return new ActivityChatBinding((FrameLayout) view, incPrivacy);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
