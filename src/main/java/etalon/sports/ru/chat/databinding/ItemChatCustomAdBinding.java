/*
 * Binds a chat custom ad row's four views to its ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up imgAvatar, title, mainText and ctaButton in that order. It throws a
 * NullPointerException naming the first id it cannot find, so a binding either holds all four
 * views or is never made.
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
 * Binding of a custom ad in a chat (layout item_chat_custom_ad): logo, title, text and call-to-action button.
 */
public final class ItemChatCustomAdBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAvatar;
    public final TextView title;
    public final TextView mainText;
    public final TextView ctaButton;

    private ItemChatCustomAdBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar, @NonNull TextView title, @NonNull TextView mainText, @NonNull TextView ctaButton) {
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.title = title;
        this.mainText = mainText;
        this.ctaButton = ctaButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChatCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatCustomAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when parent is given, so the parent's layout
        // params still reach the root; the one-argument inflate passes a null parent.
        View view = inflater.inflate(R.layout.item_chat_custom_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatCustomAdBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; it is read after the block only when a break
        // left it set.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(view, id);
            if (mainText == null) break missingId;
            id = R.id.ctaButton;
            TextView ctaButton = ViewBindings.findChildViewById(view, id);
            if (ctaButton == null) break missingId;
            // Reached only when all four lookups succeed; the root must be a ConstraintLayout or
            // the cast fails.
            return new ItemChatCustomAdBinding((ConstraintLayout) view, imgAvatar, title, mainText, ctaButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
