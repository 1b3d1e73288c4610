/*
 * Wraps the item_betting_widget layout in a binding with a generic container view, an ImageView
 * and a TextView under a ConstraintLayout root. Callers either inflate the layout or pass an
 * already inflated view to bind. bind resolves the three children in order and throws when one is
 * missing.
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
 * Binding of the bookmaker widget (layout item_betting_widget): logo and title on a tinted block.
 */
public final class ItemBettingWidgetBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Kept as plain View, so bind accepts any view type for the container id, and callers get only
     * View methods unless they cast.
     */
    public final View container;
    public final ImageView imgLogo;
    public final TextView title;

    private ItemBettingWidgetBinding(@NonNull ConstraintLayout root, @NonNull View container, @NonNull ImageView imgLogo, @NonNull TextView title) {
        this.root = root;
        this.container = container;
        this.imgLogo = imgLogo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBettingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBettingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent when one is given.
        // The branch below attaches manually and needs parent non-null.
        View view = inflater.inflate(R.layout.item_betting_widget, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBettingWidgetBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookup order is container, imgLogo, title. The first one that is null is the id
            // reported in the exception.
            id = R.id.container;
            View container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(view, id);
            if (imgLogo == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            return new ItemBettingWidgetBinding((ConstraintLayout) view, container, imgLogo, title);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
