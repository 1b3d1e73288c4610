/*
 * Ties layout summary_discuss to a binding whose only child field is frame, a FrameLayout inside
 * the LinearLayout root. bind is shared by both inflate overloads and is the only place the child
 * lookup is checked.
 */
package etalon.sports.ru.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * The discuss banner of the match summary (layout summary_discuss).
 */
public final class ItemMatchSummaryDiscussBinding implements ViewBinding {

    private final LinearLayout root;
    public final FrameLayout frame;

    private ItemMatchSummaryDiscussBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_discuss, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryDiscussBinding bind(@NonNull View view) {
        int id;
        // When frame is absent the break skips the return, and the message built below names
        // R.id.frame.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if (frame == null) break missingId;
            // A root that is not a LinearLayout would fail this cast with ClassCastException.
            return new ItemMatchSummaryDiscussBinding((LinearLayout) view, frame);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
