/*
 * Holds the views of the activity_announcement_match layout: a toolbar and four CheckedTextView
 * options, txtNone, txtFifteenBefore, txtThirtyBefore and txtOneHourBefore. inflate delegates to
 * bind, which finds each view by id, throws if one is missing, and otherwise builds an immutable
 * holder. Nothing here keeps the options mutually exclusive, because each CheckedTextView keeps
 * its own checked state. The code that uses these fields has to clear the other options when it
 * checks one.
 */
package etalon.sports.ru.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the match reminder choice (layout activity_announcement_match): four checkable options.
 */
public final class ActivityAnnouncementMatchBinding implements ViewBinding {

    /**
     * The root is typed as LinearLayout, the type bind casts the inflated view to.
     */
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final CheckedTextView txtNone;
    public final CheckedTextView txtFifteenBefore;
    public final CheckedTextView txtThirtyBefore;
    public final CheckedTextView txtOneHourBefore;

    private ActivityAnnouncementMatchBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull CheckedTextView txtNone, @NonNull CheckedTextView txtFifteenBefore, @NonNull CheckedTextView txtThirtyBefore, @NonNull CheckedTextView txtOneHourBefore) {
        this.root = root;
        this.toolbar = toolbar;
        this.txtNone = txtNone;
        this.txtFifteenBefore = txtFifteenBefore;
        this.txtThirtyBefore = txtThirtyBefore;
        this.txtOneHourBefore = txtOneHourBefore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAnnouncementMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent is passed and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncementMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. The view is added below only
        // when asked, and attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_announcement_match, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAnnouncementMatchBinding bind(@NonNull View view) {
        int id;
        // Lookups stop at the first missing view. For example, if txtThirtyBefore is absent, id
        // still holds R.id.txtThirtyBefore when the block breaks, and txtOneHourBefore is never
        // looked up.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.txtNone;
            CheckedTextView txtNone = ViewBindings.findChildViewById(view, id);
            if (txtNone == null) break missingId;
            id = R.id.txtFifteenBefore;
            CheckedTextView txtFifteenBefore = ViewBindings.findChildViewById(view, id);
            if (txtFifteenBefore == null) break missingId;
            id = R.id.txtThirtyBefore;
            CheckedTextView txtThirtyBefore = ViewBindings.findChildViewById(view, id);
            if (txtThirtyBefore == null) break missingId;
            id = R.id.txtOneHourBefore;
            CheckedTextView txtOneHourBefore = ViewBindings.findChildViewById(view, id);
            if (txtOneHourBefore == null) break missingId;
            // This point is reached only when all five lookups succeed; the constructor stores the
            // found references as they are.
            return new ActivityAnnouncementMatchBinding((LinearLayout) view, toolbar, txtNone, txtFifteenBefore, txtThirtyBefore, txtOneHourBefore);
        }
        // The error is a NullPointerException carrying the missing id's resource name, so the
        // crash names the view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
