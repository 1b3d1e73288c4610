/*
 * Wraps a layout whose root is itself a TextView: bind checks that the view is non-null, casts it,
 * and stores the same TextView as both root and text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * View binding for a layout that is a single text view.
 */
public final class SingleTextBinding2 implements ViewBinding {

    @NonNull
    private final TextView root;
    @NonNull
    public final TextView text;

    private SingleTextBinding2(@NonNull TextView root,
                               @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // TextView throws ClassCastException at the cast.
        Objects.requireNonNull(view, "rootView");
        TextView root = (TextView) view;
        return new SingleTextBinding2(root, root);
    }

}
