/*
 * Wraps a layout whose root is its only view: rootView and text are the same TextView, so no child
 * lookup happens.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SingleTextBinding
implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private SingleTextBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    public static SingleTextBinding bind(View object) {
        // A null root fails here with a NullPointerException carrying the message rootView. A
        // non-TextView root fails at the cast on the next line.
        Objects.requireNonNull(object, "rootView");
        object = (TextView)object;
        SingleTextBinding singleTextBinding = new SingleTextBinding((TextView)object, (TextView)object);
        return singleTextBinding;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
