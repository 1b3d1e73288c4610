/*
 * Binds the item_betting_carousel layout to a typed holder whose only child field is a
 * RecyclerView. bind checks that the list is present and that the root is a ConstraintLayout. The
 * inflate overloads create the view and pass it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the betting carousel (layout item_betting_carousel): one horizontal list.
 */
public final class ItemBettingCarouselBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * The only child the binding resolves. Any adapter or layout manager has to be set by the
     * caller, since bind does neither.
     */
    public final RecyclerView recyclerView;

    private ItemBettingCarouselBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBettingCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBettingCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately keeps the parent's layout params while
        // letting the caller choose whether to attach. A null parent with attachToParent true
        // fails at addView.
        View view = inflater.inflate(R.layout.item_betting_carousel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBettingCarouselBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            return new ItemBettingCarouselBinding((ConstraintLayout) view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
