/*
 * Holds the views of one custom news tab. bind looks up the title and then the two badges among
 * the root's children. The binding exposes the root twice, as root and as ltTab. A missing view
 * stops the lookup and throws with its resource name.
 */
package etalon.sports.ru.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of one custom tab of the news list (layout item_news_tab): title with a "new" badge or a dot.
 */
public final class ItemNewsTabBinding implements ViewBinding {

    private final LinearLayout root;
    /**
     * Same object as root: findChildViewById only searches below the view it is given, so this
     * view is taken from the root instead of being looked up.
     */
    public final LinearLayout ltTab;
    public final TextView txtTitle;
    public final TextView txtNewBadge;
    public final ImageView imgDotBadge;

    private ItemNewsTabBinding(@NonNull LinearLayout root, @NonNull TextView txtTitle, @NonNull TextView txtNewBadge, @NonNull ImageView imgDotBadge) {
        this.root = root;
        this.ltTab = root;
        this.txtTitle = txtTitle;
        this.txtNewBadge = txtNewBadge;
        this.imgDotBadge = imgDotBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching when asked needs a non-null parent.
        View view = inflater.inflate(R.layout.item_news_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsTabBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) break missingId;
            // Each badge view is required: if either is missing the bind fails, with id naming
            // that badge.
            id = R.id.txtNewBadge;
            TextView txtNewBadge = ViewBindings.findChildViewById(view, id);
            if (txtNewBadge == null) break missingId;
            id = R.id.imgDotBadge;
            ImageView imgDotBadge = ViewBindings.findChildViewById(view, id);
            if (imgDotBadge == null) break missingId;
            return new ItemNewsTabBinding((LinearLayout) view, txtTitle, txtNewBadge, imgDotBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
