/*
 * Binds a layout made of a single TextView; the root is the only field, and bind does no child
 * lookups.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private SingleTextBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView; a view that is
        // not a TextView fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new SingleTextBinding((TextView) rootView);
    }

}
