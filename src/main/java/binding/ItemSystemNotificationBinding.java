/*
 * Gives typed access to the notification widget's open and more buttons. The one-argument inflate
 * forwards with no parent; the three-argument one inflates and hands the view to bind, which
 * throws on the first missing id.
 */
package binding;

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
 * Binding of the system notification widget (layout item_system_notification): text, open button and menu button.
 */
public final class ItemSystemNotificationBinding implements ViewBinding {

    /**
     * This is the view cast in bind, so a layout root that is not a ConstraintLayout throws
     * ClassCastException there.
     */
    private final ConstraintLayout root;
    public final TextView openButton;
    public final ImageView moreButton;

    private ItemSystemNotificationBinding(@NonNull ConstraintLayout root, @NonNull TextView openButton, @NonNull ImageView moreButton) {
        this.root = root;
        this.openButton = openButton;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached by hand below, so a true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.item_system_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so the message names the first absent view.
        int id;
        missingId: {
            id = R.id.openButton;
            TextView openButton = ViewBindings.findChildViewById(view, id);
            if (openButton == null) break missingId;
            id = R.id.moreButton;
            ImageView moreButton = ViewBindings.findChildViewById(view, id);
            if (moreButton == null) break missingId;
            return new ItemSystemNotificationBinding((ConstraintLayout) view, openButton, moreButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
