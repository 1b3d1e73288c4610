/*
 * Gives typed access to the card's one required button. inflate builds the layout and passes it to
 * bind, which throws, naming the id, if the button is absent.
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
 * Binding of the "create a post" card of the blog list (layout create_bright).
 */
public final class CreateBrightBinding implements ViewBinding {

    /**
     * Comes from bind's cast of the given view, so the layout root must be a ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final TextView button;

    private CreateBrightBinding(@NonNull ConstraintLayout root, @NonNull TextView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CreateBrightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateBrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching resolves layout params yet returns the root.
        // A true attachToParent then needs a non-null parent.
        View view = inflater.inflate(R.layout.create_bright, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CreateBrightBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(view, id);
            if (button == null) break missingId;
            return new CreateBrightBinding((ConstraintLayout) view, button);
        }
        String missingId = view.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the missing view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
