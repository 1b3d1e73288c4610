/*
 * Wraps the item_developer_chat_room layout: a ConstraintLayout root holding one SwitchCompat
 * under R.id.testChatRoomSwitch. Both inflate overloads inflate detached, add the view to the
 * parent if asked and finish in bind. bind throws NullPointerException naming the id if the switch
 * is not beneath the root.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the test chat room switch of the developer menu (layout item_developer_chat_room): the switch (c).
 */
public final class ItemDeveloperChatRoomBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final SwitchCompat c;

    private ItemDeveloperChatRoomBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat c) {
        this.root = root;
        this.c = c;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's root and not the parent. With
        // attachToParent true and a null parent, addView below throws.
        View view = inflater.inflate(R.layout.item_developer_chat_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperChatRoomBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.testChatRoomSwitch;
            SwitchCompat c = ViewBindings.findChildViewById(view, id);
            if (c == null) break missingId;
            // The cast requires the layout's top view to be a ConstraintLayout.
            return new ItemDeveloperChatRoomBinding((ConstraintLayout) view, c);
        }
        // Runs only after the break, when the lookup found nothing, and id still holds the
        // switch's id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
