/*
 * Binds a layout whose root is a lone TextView and exposes that same view twice, as root and as
 * textView.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextViewBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        // The same object fills both fields, so a change made through textView shows through
        // getRoot and the reverse; no child lookup is made.
        return new TextViewBinding(textView, textView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
