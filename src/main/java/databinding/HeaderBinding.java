/*
 * Exposes the header layout's single TextView and its ConstraintLayout root through a ViewBinding.
 * inflate creates the view tree and hands it to bind, which checks that titleView exists before
 * building the binding.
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
 * Binding of the blog list header (layout header).
 */
public final class HeaderBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Final and set once in the constructor, so it refers to the same TextView for the binding's
     * whole life.
     */
    public final TextView titleView;

    private HeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        int id;
        // With one child, id can only hold R.id.titleView when the break is taken, so the
        // exception always names titleView.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;
            return new HeaderBinding((ConstraintLayout) view, titleView);
        }
        // A missing view is reported as a NullPointerException carrying the resource name, rather
        // than returned as a partial binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
