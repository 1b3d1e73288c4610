/*
 * Holds typed references to the post editor's views so callers don't repeat lookups. A binding
 * comes either from inflate, which inflates activity_create_post and then calls bind, or from bind
 * on a view that already exists. bind searches for every required view in a fixed order and builds
 * the object only when all of them are found. Three children are included layouts wrapped in their
 * own bindings (LayoutProgressWithHintBinding, DualRowBinding, TextRowBinding), so their inner
 * views are reached through those fields. Every field is final and is set once by the private
 * constructor.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import app.ui.rows.TextRowBinding;
import etalon.sports.ru.R;
import etalon.sports.ru.other.TribunaWebView;

/**
 * Binding of the post editor (layout activity_create_post): toolbar, the editor web view, its progress, zero view and privacy banner.
 */
public final class ActivityCreatePostBinding implements ViewBinding {

    /**
     * The inflated top view is private and exposed through getRoot; the cast in bind requires it
     * to be a ConstraintLayout, otherwise a ClassCastException follows.
     */
    private final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TribunaWebView wvWysiwyg;
    public final ProgressBar pbCircle;
    /**
     * A nested binding over the included loading block, so its bar and hint are reached as
     * ltProgressWithHint.pbWysiwyg and ltProgressWithHint.hintText.
     */
    public final LayoutProgressWithHintBinding ltProgressWithHint;
    public final DualRowBinding incZero;
    public final TextRowBinding incPrivacy;

    private ActivityCreatePostBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar, @NonNull TribunaWebView wvWysiwyg, @NonNull ProgressBar pbCircle, @NonNull LayoutProgressWithHintBinding ltProgressWithHint, @NonNull DualRowBinding incZero, @NonNull TextRowBinding incPrivacy) {
        this.root = root;
        this.toolbar = toolbar;
        this.wvWysiwyg = wvWysiwyg;
        this.pbCircle = pbCircle;
        this.ltProgressWithHint = ltProgressWithHint;
        this.incZero = incZero;
        this.incPrivacy = incPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // layout_ attributes on the layout's top view are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // the view is added to the parent by hand only when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_create_post, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCreatePostBinding bind(@NonNull View view) {
        int id;
        // Each step stores the id it is about to search for before the lookup, so a break leaves
        // id naming the first absent view. For example, if the toolbar is found but wvWysiwyg is
        // not, id is still R.id.wvWysiwyg and none of the later views are searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.wvWysiwyg;
            TribunaWebView wvWysiwyg = ViewBindings.findChildViewById(view, id);
            if (wvWysiwyg == null) break missingId;
            id = R.id.pbCircle;
            ProgressBar pbCircle = ViewBindings.findChildViewById(view, id);
            if (pbCircle == null) break missingId;
            id = R.id.ltProgressWithHint;
            View ltProgressWithHintView = ViewBindings.findChildViewById(view, id);
            if (ltProgressWithHintView == null) break missingId;
            LayoutProgressWithHintBinding ltProgressWithHint = LayoutProgressWithHintBinding.bind(ltProgressWithHintView);
            id = R.id.incZero;
            View incZeroView = ViewBindings.findChildViewById(view, id);
            if (incZeroView == null) break missingId;
            DualRowBinding incZero = DualRowBinding.bind(incZeroView);
            id = R.id.incPrivacy;
            View incPrivacyView = ViewBindings.findChildViewById(view, id);
            if (incPrivacyView == null) break missingId;
            TextRowBinding incPrivacy = TextRowBinding.bind(incPrivacyView);
            return new ActivityCreatePostBinding((ConstraintLayout) view, toolbar, wvWysiwyg, pbCircle, ltProgressWithHint, incZero, incPrivacy);
        }
        // getResourceName turns the absent id into its full package:type/entry name, which becomes
        // the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
