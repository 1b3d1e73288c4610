/*
 * Inflates or wraps the chat room row and exposes its eight required child views as final fields,
 * with the root kept private behind getRoot. Both inflate overloads funnel into bind, which is the
 * only caller of the private constructor, so every instance has all views found and non-null.
 * Callers either inflate a fresh row or pass an already inflated view to bind, then fill the row
 * through the fields.
 */
package databinding;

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
 * Binding of a chat room row (layout item_chat_room): icon, title, last message with author and time, new-message badges.
 */
public final class ItemChatRoomBinding implements ViewBinding {

    /**
     * bind casts the passed view to ConstraintLayout, so a layout whose root is another type fails
     * there with a ClassCastException.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView imgIcon;
    public final TextView txtTitle;
    public final TextView txtAuthor;
    public final TextView txtLastMessage;
    public final TextView txtTime;
    public final View badgeNewMessage;
    public final View badgeNewMessageExperiment;

    private ItemChatRoomBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull TextView txtAuthor, @NonNull TextView txtLastMessage, @NonNull TextView txtTime, @NonNull View badgeNewMessage, @NonNull View badgeNewMessageExperiment) {
        this.root = root;
        this.container = container;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.txtAuthor = txtAuthor;
        this.txtLastMessage = txtLastMessage;
        this.txtTime = txtTime;
        this.badgeNewMessage = badgeNewMessage;
        this.badgeNewMessageExperiment = badgeNewMessageExperiment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater builds no layout params for the root, so the root's
        // layout_ attributes from the XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false because the inflater would otherwise return the parent rather than
        // the row. The parent still supplies layout params, and the row is added by hand below so
        // that bind receives the row itself.
        View view = inflater.inflate(R.layout.item_chat_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatRoomBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id first, so breaking out of this block leaves id holding the
        // first view not found. For example, if txtTime is absent, id is R.id.txtTime, the two
        // badge lookups never run, and the message names txtTime.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(view, id);
            if (imgIcon == null) break missingId;
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) break missingId;
            id = R.id.txtAuthor;
            TextView txtAuthor = ViewBindings.findChildViewById(view, id);
            if (txtAuthor == null) break missingId;
            id = R.id.txtLastMessage;
            TextView txtLastMessage = ViewBindings.findChildViewById(view, id);
            if (txtLastMessage == null) break missingId;
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime == null) break missingId;
            id = R.id.badgeNewMessage;
            View badgeNewMessage = ViewBindings.findChildViewById(view, id);
            if (badgeNewMessage == null) break missingId;
            id = R.id.badgeNewMessageExperiment;
            View badgeNewMessageExperiment = ViewBindings.findChildViewById(view, id);
            if (badgeNewMessageExperiment == null) break missingId;
            return new ItemChatRoomBinding((ConstraintLayout) view, container, imgIcon, txtTitle, txtAuthor, txtLastMessage, txtTime, badgeNewMessage, badgeNewMessageExperiment);
        }
        // getResourceName gives the full package:type/entry name, so the exception shows which id
        // is missing rather than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
