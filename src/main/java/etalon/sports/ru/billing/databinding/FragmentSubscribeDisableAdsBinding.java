/*
 * Wraps the inflated fragment_subscribe_disable_ads layout, whose only required child is the
 * toolbar. inflate goes through bind, which returns the binding with the root cast to
 * LinearLayout, or throws a NullPointerException naming the toolbar id when it is absent.
 */
package etalon.sports.ru.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the "disable ads" subscription page (layout fragment_subscribe_disable_ads).
 */
public final class FragmentSubscribeDisableAdsBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;

    private FragmentSubscribeDisableAdsBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSubscribeDisableAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscribeDisableAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root bind expects; attachToParent
        // then adds it by hand and needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_subscribe_disable_ads, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSubscribeDisableAdsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            // A null toolbar breaks out of the block with id still set to R.id.toolbar.
            if (toolbar == null) break missingId;
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new FragmentSubscribeDisableAdsBinding((LinearLayout) view, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
