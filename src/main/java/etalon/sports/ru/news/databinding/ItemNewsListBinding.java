/*
 * Binds a news row whose only directly held view is an included picture block. bind finds that
 * block among the root's children and delegates to LayoutNewsAspectRatioBinding.bind for the views
 * inside it. The row's root must be a LinearLayout.
 */
package etalon.sports.ru.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of a news row (layout item_news_list): the picture block; the content, social and comment blocks are bound by the holder.
 */
public final class ItemNewsListBinding implements ViewBinding {

    private final LinearLayout root;
    public final LayoutNewsAspectRatioBinding aspectRatio;

    private ItemNewsListBinding(@NonNull LinearLayout root, @NonNull LayoutNewsAspectRatioBinding aspectRatio) {
        this.root = root;
        this.aspectRatio = aspectRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; a non-null parent is needed when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.item_news_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.aspectRatio;
            // Fetched as a plain View because the include is bound through its own binding class
            // rather than used as a widget.
            View aspectRatioView = ViewBindings.findChildViewById(view, id);
            if (aspectRatioView == null) break missingId;
            // If the block is found but a view inside it is missing, the nested bind throws with
            // that inner id instead of this method's message.
            LayoutNewsAspectRatioBinding aspectRatio = LayoutNewsAspectRatioBinding.bind(aspectRatioView);
            return new ItemNewsListBinding((LinearLayout) view, aspectRatio);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
