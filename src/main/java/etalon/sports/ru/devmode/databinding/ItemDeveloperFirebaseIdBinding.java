/*
 * Wraps the item_developer_firebase_id layout: a ConstraintLayout root and the TextView under
 * R.id.firebaseIdText. Both inflate overloads inflate without attaching, add to the parent only
 * when asked, then call bind. bind returns a binding only when the text view is found beneath the
 * root, and otherwise throws NullPointerException carrying the id's resource name.
 */
package etalon.sports.ru.devmode.databinding;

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
 * Binding of the Firebase id row (layout item_developer_firebase_id).
 */
public final class ItemDeveloperFirebaseIdBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView firebaseIdText;

    private ItemDeveloperFirebaseIdBinding(@NonNull ConstraintLayout root, @NonNull TextView firebaseIdText) {
        this.root = root;
        this.firebaseIdText = firebaseIdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperFirebaseIdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperFirebaseIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_developer_firebase_id, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperFirebaseIdBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.firebaseIdText;
            TextView firebaseIdText = ViewBindings.findChildViewById(view, id);
            if (firebaseIdText == null) break missingId;
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemDeveloperFirebaseIdBinding((ConstraintLayout) view, firebaseIdText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
