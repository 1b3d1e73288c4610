/*
 * Maps the item_cache layout onto a binding holding two TextViews, subtitleText and btnNotify,
 * under a ConstraintLayout root. Both inflate overloads go through bind, which rejects a tree
 * missing either view.
 */
package databinding;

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
 * Binding of the cache notice row (layout item_cache): title, text and the notify button.
 */
public final class ItemCacheBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView subtitleText;
    /**
     * Typed as TextView, so the btnNotify id in the layout must belong to a TextView or subclass
     * for bind to succeed.
     */
    public final TextView btnNotify;

    private ItemCacheBinding(@NonNull ConstraintLayout root, @NonNull TextView subtitleText, @NonNull TextView btnNotify) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.btnNotify = btnNotify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_cache, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCacheBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // If subtitleText is missing, id still holds R.id.subtitleText and btnNotify is never
            // looked up. If only btnNotify is missing, id is R.id.btnNotify.
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;
            id = R.id.btnNotify;
            TextView btnNotify = ViewBindings.findChildViewById(view, id);
            if (btnNotify == null) break missingId;
            return new ItemCacheBinding((ConstraintLayout) view, subtitleText, btnNotify);
        }
        // The missing id is turned into its resource name and thrown as a NullPointerException; no
        // partial binding is returned.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
