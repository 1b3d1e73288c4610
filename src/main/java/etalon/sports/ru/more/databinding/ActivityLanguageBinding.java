/*
 * Wraps the inflated activity_language layout. inflate builds the view tree and hands it to bind.
 * bind finds the toolbar among the root's children and fails with that view's resource name when
 * it is absent. The root is kept as the LinearLayout that getRoot returns.
 */
package etalon.sports.ru.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the language choice (layout activity_language): the toolbar; the holder adds one row per language to the root.
 */
public final class ActivityLanguageBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;

    private ActivityLanguageBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false, so the root gets layout params generated from
        // that parent. The root is then added by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View view) {
        int id;
        // id holds the last id looked up, so after a break the exception names exactly the view
        // that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            return new ActivityLanguageBinding((LinearLayout) view, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
