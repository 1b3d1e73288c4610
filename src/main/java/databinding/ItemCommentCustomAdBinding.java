/*
 * Wraps the custom ad layout in a typed holder of its four child views. The two inflate methods
 * build the view tree and hand it to bind, and bind finds each child by id and either builds the
 * binding or throws. The root stays private and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of a custom ad among comments (layout item_comment_custom_ad): logo, title, text and call-to-action button.
 */
public final class ItemCommentCustomAdBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgAvatar;
    public final TextView titleView;
    public final TextView mainTextView;
    public final TextView ctaButton;

    private ItemCommentCustomAdBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAvatar, @NonNull TextView titleView, @NonNull TextView mainTextView, @NonNull TextView ctaButton) {
        this.root = root;
        this.imgAvatar = imgAvatar;
        this.titleView = titleView;
        this.mainTextView = mainTextView;
        this.ctaButton = ctaButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommentCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a parent-less inflate; the result is not attached anywhere, and its root's
        // layout_ attributes go unused until a parent supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentCustomAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned value the ad view itself; attaching, if asked, happens
        // on the next line, and a true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.item_comment_custom_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentCustomAdBinding bind(@NonNull View view) {
        int id;
        // Lookups run in field order and stop at the first miss; id is set before each one, so the
        // error names exactly that view.
        missingId: {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
            if (imgAvatar == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;
            id = R.id.mainTextView;
            TextView mainTextView = ViewBindings.findChildViewById(view, id);
            if (mainTextView == null) break missingId;
            id = R.id.ctaButton;
            TextView ctaButton = ViewBindings.findChildViewById(view, id);
            if (ctaButton == null) break missingId;
            return new ItemCommentCustomAdBinding((ConstraintLayout) view, imgAvatar, titleView, mainTextView, ctaButton);
        }
        String missingId = view.getResources().getResourceName(id);
        // A missing child surfaces here as a NullPointerException carrying the resource name, not
        // later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
