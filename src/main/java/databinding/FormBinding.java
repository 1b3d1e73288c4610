/*
 * Maps the form layout onto a binding with an EditText input and a TextView submit control under a
 * ConstraintLayout root. Both inflate overloads end in bind, which is also the entry point for a
 * view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the question form of a post (layout form): the input and the submit button.
 */
public final class FormBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EditText inputText;
    public final TextView submitButton;

    private FormBinding(@NonNull ConstraintLayout root, @NonNull EditText inputText, @NonNull TextView submitButton) {
        this.root = root;
        this.inputText = inputText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The lookups run in field order. On the first null, break leaves id at that view; for
            // example, a missing submitButton leaves id equal to R.id.submitButton.
            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(view, id);
            if (inputText == null) break missingId;
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) break missingId;
            // The cast assumes the passed view is the form root. Any other view type throws
            // ClassCastException once both children are found.
            return new FormBinding((ConstraintLayout) view, inputText, submitButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
