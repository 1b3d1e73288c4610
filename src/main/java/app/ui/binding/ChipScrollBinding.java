/*
 * Binds a horizontal scroll container holding a chip group: bind casts the root, looks up the chip
 * group by id, and passes the root twice so scrollView and getRoot share one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipScrollBinding implements ViewBinding {

    public final HorizontalScrollView scrollView;
    public final ChipGroup chipGroup;

    private final HorizontalScrollView root;

    private ChipScrollBinding(HorizontalScrollView root, HorizontalScrollView scrollView, ChipGroup chipGroup) {
        this.root = root;
        this.scrollView = scrollView;
        this.chipGroup = chipGroup;
    }

    public HorizontalScrollView getRoot() {
        return root;
    }

    public static ChipScrollBinding bind(View rootView) {
        // The cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException even when the chip group exists.
        HorizontalScrollView root = (HorizontalScrollView) rootView;

        int id = ViewIds.chipGroup;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        // An absent chip group stops the bind here, so no instance ever holds a null chipGroup.
        if (chipGroup == null)
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );

        return new ChipScrollBinding(root, root, chipGroup);
    }
}
