/*
 * Holds the five views of one compact news row, looked up once when the row is bound so later
 * updates need no searches. inflate creates the layout and defers to bind. bind fetches each view
 * in a fixed order and stops at the first one that is absent. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package etalon.sports.ru.news.databinding;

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
 * Binding of a compact news row (layout item_news_compact_list): picture, title, date, comment count and badge.
 */
public final class ItemNewsCompactListBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgNews;
    public final TextView txtTitle;
    public final TextView txtDate;
    public final TextView txtComments;
    public final TextView txtBadge;

    private ItemNewsCompactListBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgNews, @NonNull TextView txtTitle, @NonNull TextView txtDate, @NonNull TextView txtComments, @NonNull TextView txtBadge) {
        this.root = root;
        this.imgNews = imgNews;
        this.txtTitle = txtTitle;
        this.txtDate = txtDate;
        this.txtComments = txtComments;
        this.txtBadge = txtBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsCompactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsCompactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params; attaching happens on the next line, and
        // then parent must not be null.
        View view = inflater.inflate(R.layout.item_news_compact_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsCompactListBinding bind(@NonNull View view) {
        int id;
        // The labeled block is left by break on the first missing view; id still holds that view's
        // id, which becomes its resource name in the exception. Example: if txtDate is absent,
        // imgNews and txtTitle are found, the break happens with id set to R.id.txtDate, and
        // txtComments and txtBadge are never looked up.
        missingId: {
            id = R.id.imgNews;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself.
            ImageView imgNews = ViewBindings.findChildViewById(view, id);
            if (imgNews == null) break missingId;
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) break missingId;
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(view, id);
            if (txtDate == null) break missingId;
            id = R.id.txtComments;
            TextView txtComments = ViewBindings.findChildViewById(view, id);
            if (txtComments == null) break missingId;
            id = R.id.txtBadge;
            TextView txtBadge = ViewBindings.findChildViewById(view, id);
            if (txtBadge == null) break missingId;
            return new ItemNewsCompactListBinding((ConstraintLayout) view, imgNews, txtTitle, txtDate, txtComments, txtBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
