/*
 * Binds the views of the activity_main layout to typed fields. inflate builds the view tree, and
 * bind looks up each required child by id and wraps the included row in a TextRowBinding, keeping
 * them with the root. A missing child makes bind throw, naming the absent id.
 */
package etalon.sports.ru.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.TextRowBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import etalon.sports.ru.R;

/**
 * Binding of the main screen (layout activity_main): the fragment container, the bottom navigation and the included privacy banner.
 */
public final class ActivityMainBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView navigation;
    public final TextRowBinding incPrivacy;

    private ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView navigation, @NonNull TextRowBinding incPrivacy) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.navigation = navigation;
        this.incPrivacy = incPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets the parent's layout
        // parameters. Attaching is done by hand below, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the id just
        // searched for, so the error names the first missing view.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) break missingId;
            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(view, id);
            if (navigation == null) break missingId;
            id = R.id.incPrivacy;
            View incPrivacyView = ViewBindings.findChildViewById(view, id);
            if (incPrivacyView == null) break missingId;
            // The included row is bound by its own binding class, so its inner views are looked up
            // inside incPrivacyView.
            TextRowBinding incPrivacy = TextRowBinding.bind(incPrivacyView);
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) view, fragmentContainer, navigation, incPrivacy);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
