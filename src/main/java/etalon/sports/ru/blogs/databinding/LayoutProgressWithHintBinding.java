/*
 * Wraps the editor's loading block, a progress bar and a hint text under a LinearLayout. It is
 * built on its own through inflate, or through bind on an included view found by id, as
 * ActivityCreatePostBinding does. bind requires both children and throws otherwise.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the editor's loading block (layout layout_progress_with_hint): a progress bar with a hint.
 */
public final class LayoutProgressWithHintBinding implements ViewBinding {

    private final LinearLayout root;
    public final ProgressBar pbWysiwyg;
    public final TextView hintText;

    private LayoutProgressWithHintBinding(@NonNull LinearLayout root, @NonNull ProgressBar pbWysiwyg, @NonNull TextView hintText) {
        this.root = root;
        this.pbWysiwyg = pbWysiwyg;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, which for an included block is the include's
        // own view.
        return root;
    }

    @NonNull
    public static LayoutProgressWithHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressWithHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_progress_with_hint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutProgressWithHintBinding bind(@NonNull View view) {
        int id;
        // pbWysiwyg is searched for before hintText, so when both are absent the error names
        // pbWysiwyg.
        missingId: {
            id = R.id.pbWysiwyg;
            ProgressBar pbWysiwyg = ViewBindings.findChildViewById(view, id);
            if (pbWysiwyg == null) break missingId;
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) break missingId;
            return new LayoutProgressWithHintBinding((LinearLayout) view, pbWysiwyg, hintText);
        }
        // A lookup failed, so id still holds the absent view's id, and it is resolved to a
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
