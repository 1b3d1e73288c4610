/*
 * Wraps the tab strip row. inflate builds item_news_list_tabs, and bind picks out its TabLayout,
 * throwing with that view's resource name when the row lacks it. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package etalon.sports.ru.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import etalon.sports.ru.R;

/**
 * Binding of the news list's tab strip (layout item_news_list_tabs).
 */
public final class ItemNewsListTabsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TabLayout tabLayout;

    private ItemNewsListTabsBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout) {
        this.root = root;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsListTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; the view is then attached by hand when asked,
        // which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_news_list_tabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsListTabsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            // A null here breaks out with id still set to R.id.tabLayout, so the message names
            // that view.
            if (tabLayout == null) break missingId;
            // The cast throws ClassCastException if the layout's root is any other view type.
            return new ItemNewsListTabsBinding((ConstraintLayout) view, tabLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
