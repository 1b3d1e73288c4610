/*
 * Wraps the edit_panel layout in a typed binding holding its ConstraintLayout root, an EditText
 * and an ImageView. Callers inflate the layout or bind an existing view. bind resolves the two
 * children in order and fails fast when one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the comment edit panel (layout edit_panel): the text and the send button.
 */
public final class EditPanelBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EditText text;
    public final ImageView sendButton;

    private EditPanelBinding(@NonNull ConstraintLayout root, @NonNull EditText text, @NonNull ImageView sendButton) {
        this.root = root;
        this.text = text;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the layout params here. Attaching is left to the
        // addView below, which throws if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.edit_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EditPanelBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is updated before each lookup, so the exception below names the child that was
            // not found; text is checked first, then sendButton.
            id = R.id.text;
            EditText text = ViewBindings.findChildViewById(view, id);
            if (text == null) break missingId;
            id = R.id.sendButton;
            ImageView sendButton = ViewBindings.findChildViewById(view, id);
            if (sendButton == null) break missingId;
            return new EditPanelBinding((ConstraintLayout) view, text, sendButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
