/*
 * Binds the player screen's layout to typed fields. inflate builds the view tree; bind finds the
 * container, the progress bar and the included row, and wraps the row in its own DualRowBinding.
 * If any child is missing, binding stops with a NullPointerException that names that child.
 */
package etalon.sports.ru.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import etalon.sports.ru.R;

/**
 * Binding of the player screen (layout activity_player_profile): the fragment container, progress and zero view.
 */
public final class ActivityPlayerProfileBinding implements ViewBinding {

    private final FrameLayout root;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final DualRowBinding zeroView;

    private ActivityPlayerProfileBinding(@NonNull FrameLayout root, @NonNull FrameLayout container, @NonNull ProgressBar progress, @NonNull DualRowBinding zeroView) {
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.zeroView = zeroView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
        // view is then added to the parent separately. When attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.activity_player_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPlayerProfileBinding bind(@NonNull View view) {
        int id;
        // Each id is stored before its lookup, so breaking out of the labeled block leaves id set
        // to the child that was missing. The lookup order decides which missing child is reported.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            id = R.id.zeroView;
            View zeroViewView = ViewBindings.findChildViewById(view, id);
            if (zeroViewView == null) break missingId;
            DualRowBinding zeroView = DualRowBinding.bind(zeroViewView);
            // The root view must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityPlayerProfileBinding((FrameLayout) view, container, progress, zeroView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
