/*
 * Connects the item_ad_banner_container layout to typed fields. inflate builds the view tree and
 * always ends in bind, which looks up the two required children and fails fast when either is
 * absent.
 */
package etalon.sports.ru.ads.databinding;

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
 * Binding of a banner ad row (layout item_ad_banner_container): the banner's place and the bottom divider.
 */
public final class ItemAdBannerContainerBinding implements ViewBinding {

    private final LinearLayout root;
    public final LinearLayout adContainer;
    public final View bottomDivider;

    private ItemAdBannerContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayout adContainer, @NonNull View bottomDivider) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params;
        // attachToParent true then adds the view itself and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_ad_banner_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAdBannerContainerBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first missing view.
        // Example: if adContainer is found but bottomDivider is not, the exception names
        // bottomDivider.
        missingId: {
            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) break missingId;
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) break missingId;
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemAdBannerContainerBinding((LinearLayout) view, adContainer, bottomDivider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
