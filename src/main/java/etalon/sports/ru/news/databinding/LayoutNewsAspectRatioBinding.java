/*
 * Binds the picture block that news rows include. bind fetches the two text views from the root's
 * children, txtInfo first, and throws with the missing one's resource name if either is absent.
 * Both its own inflate and ItemNewsListBinding.bind call it, so the block's root must be a
 * ConstraintLayout in every layout that includes it.
 */
package etalon.sports.ru.news.databinding;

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
 * Binding of the picture block of a news row (layout layout_news_aspect_ratio): the date and the label over the picture.
 */
public final class LayoutNewsAspectRatioBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView txtInfo;
    public final TextView tvFirstCanvasTitle;

    private LayoutNewsAspectRatioBinding(@NonNull ConstraintLayout root, @NonNull TextView txtInfo, @NonNull TextView tvFirstCanvasTitle) {
        this.root = root;
        this.txtInfo = txtInfo;
        this.tvFirstCanvasTitle = tvFirstCanvasTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNewsAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsAspectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching when asked needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_news_aspect_ratio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutNewsAspectRatioBinding bind(@NonNull View view) {
        int id;
        // Example: when tvFirstCanvasTitle is absent, txtInfo is found, id is then set to
        // R.id.tvFirstCanvasTitle, and the break leads to the exception naming it.
        missingId: {
            id = R.id.txtInfo;
            TextView txtInfo = ViewBindings.findChildViewById(view, id);
            if (txtInfo == null) break missingId;
            id = R.id.tvFirstCanvasTitle;
            TextView tvFirstCanvasTitle = ViewBindings.findChildViewById(view, id);
            if (tvFirstCanvasTitle == null) break missingId;
            return new LayoutNewsAspectRatioBinding((ConstraintLayout) view, txtInfo, tvFirstCanvasTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
