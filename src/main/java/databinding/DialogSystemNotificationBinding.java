/*
 * Turns the dialog_system_notification layout into a typed holder of its root LinearLayout and
 * three TextViews. Both inflate overloads funnel into bind, which looks up each required child by
 * id. bind either builds the holder or throws, so callers get a binding whose fields are all set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the system notification dialog (layout dialog_system_notification): message with allow and cancel buttons.
 */
public final class DialogSystemNotificationBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated view to LinearLayout, so the layout's top
     * element must be one.
     */
    private final LinearLayout root;
    public final TextView textMessage;
    public final TextView buttonAllow;
    public final TextView buttonCancel;

    private DialogSystemNotificationBinding(@NonNull LinearLayout root, @NonNull TextView textMessage, @NonNull TextView buttonAllow, @NonNull TextView buttonCancel) {
        this.root = root;
        this.textMessage = textMessage;
        this.buttonAllow = buttonAllow;
        this.buttonCancel = buttonCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSystemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent only supplies
        // layout params. The addView below does the attaching, and it needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_system_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSystemNotificationBinding bind(@NonNull View view) {
        int id;
        // Each lookup first stores its id in id, so a failed check breaks out with id naming the
        // first missing view. For example, if buttonAllow is absent, textMessage passes and the
        // message names buttonAllow.
        missingId: {
            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(view, id);
            if (textMessage == null) break missingId;
            id = R.id.buttonAllow;
            TextView buttonAllow = ViewBindings.findChildViewById(view, id);
            if (buttonAllow == null) break missingId;
            id = R.id.buttonCancel;
            TextView buttonCancel = ViewBindings.findChildViewById(view, id);
            if (buttonCancel == null) break missingId;
            return new DialogSystemNotificationBinding((LinearLayout) view, textMessage, buttonAllow, buttonCancel);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
