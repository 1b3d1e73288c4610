/*
 * Connects the item_ad_native layout to typed fields, one per required child view. inflate builds
 * the tree and always ends in bind. bind looks up all eight children in a fixed order and, at the
 * first absent one, throws a NullPointerException that names it by resource name.
 */
package etalon.sports.ru.ads.databinding;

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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import etalon.sports.ru.R;

/**
 * Binding of a native ad row (layout item_ad_native): dividers and the ad view with media, icon, headline, body and call to action.
 */
public final class ItemAdNativeBinding implements ViewBinding {

    private final LinearLayout root;
    public final View dividerTop;
    public final NativeAdView ad;
    public final MediaView adMedia;
    public final ImageView adIcon;
    public final TextView adHeadline;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final View divider;

    private ItemAdNativeBinding(@NonNull LinearLayout root, @NonNull View dividerTop, @NonNull NativeAdView ad, @NonNull MediaView adMedia, @NonNull ImageView adIcon, @NonNull TextView adHeadline, @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull View divider) {
        this.root = root;
        this.dividerTop = dividerTop;
        this.ad = ad;
        this.adMedia = adMedia;
        this.adIcon = adIcon;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params;
        // attachToParent true then adds the view itself and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_ad_native, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAdNativeBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing view. Example:
        // if adMedia is absent, the search stops there and the message names adMedia, even when
        // later views are missing too.
        missingId: {
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop == null) break missingId;
            id = R.id.ad;
            // Lookups go by id from the root, so adMedia and the later views may sit at any depth
            // below it, including inside the NativeAdView.
            NativeAdView ad = ViewBindings.findChildViewById(view, id);
            if (ad == null) break missingId;
            id = R.id.adMedia;
            MediaView adMedia = ViewBindings.findChildViewById(view, id);
            if (adMedia == null) break missingId;
            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(view, id);
            if (adIcon == null) break missingId;
            id = R.id.adHeadline;
            TextView adHeadline = ViewBindings.findChildViewById(view, id);
            if (adHeadline == null) break missingId;
            id = R.id.adBody;
            TextView adBody = ViewBindings.findChildViewById(view, id);
            if (adBody == null) break missingId;
            id = R.id.adCallToAction;
            TextView adCallToAction = ViewBindings.findChildViewById(view, id);
            if (adCallToAction == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;
            // The root is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ItemAdNativeBinding((LinearLayout) view, dividerTop, ad, adMedia, adIcon, adHeadline, adBody, adCallToAction, divider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
