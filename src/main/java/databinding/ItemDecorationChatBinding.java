/*
 * Binds the chat date separator layout, whose one required child is the date text; inflate builds
 * the separator and bind wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the date separator of a chat (layout item_decoration_chat).
 */
public final class ItemDecorationChatBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView txtDate;

    private ItemDecorationChatBinding(@NonNull ConstraintLayout root, @NonNull TextView txtDate) {
        this.root = root;
        this.txtDate = txtDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDecorationChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the separator itself, which bind needs
        // for its ConstraintLayout cast.
        View view = inflater.inflate(R.layout.item_decoration_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDecorationChatBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(view, id);
            // A missing date view ends the block with id still R.id.txtDate, which the code after
            // the block reports.
            if (txtDate == null) break missingId;
            return new ItemDecorationChatBinding((ConstraintLayout) view, txtDate);
        }
        // getResourceName is only reached on failure, so successful binds do no resource name
        // lookups.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
