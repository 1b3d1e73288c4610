/*
 * Gives typed access to the views of the activity_more layout: a toolbar, the logo and avatar
 * images, the user-edit item, two dividers, the language container and a column of text entries.
 * An instance is built only by bind, either called directly with an existing view or through
 * inflate. bind looks up seventeen children by ID in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. The root is cast to LinearLayout, so the layout's top
 * element must be one.
 */
package l7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the "more" screen (layout activity_more): the user row and the menu entries.
 */
public final class ActivityMoreBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView imgLogo;
    public final ImageView imgAvatarSettings;
    /**
     * itemUserEdit and the two dividers are typed only as View, so callers get no subclass methods
     * for them without a cast.
     */
    public final View itemUserEdit;
    public final View dividerBottomAvatar;
    public final View dividerTop;
    public final TextView txtBookmarks;
    public final TextView txtHelp;
    public final TextView txtClearCache;
    public final TextView txtPrivacyPolicy;
    public final TextView txtRateApp;
    /**
     * Found and typed separately from txtLanguage, so the row container and its label can be
     * handled apart.
     */
    public final LinearLayout containerLang;
    public final TextView txtLanguage;
    public final TextView txtSupport;
    public final TextView txtContacts;
    public final TextView txtAboutInfo;
    public final TextView txtLogout;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ActivityMoreBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull ImageView imgLogo, @NonNull ImageView imgAvatarSettings, @NonNull View itemUserEdit, @NonNull View dividerBottomAvatar, @NonNull View dividerTop, @NonNull TextView txtBookmarks, @NonNull TextView txtHelp, @NonNull TextView txtClearCache, @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRateApp, @NonNull LinearLayout containerLang, @NonNull TextView txtLanguage, @NonNull TextView txtSupport, @NonNull TextView txtContacts, @NonNull TextView txtAboutInfo, @NonNull TextView txtLogout) {
        this.root = root;
        this.toolbar = toolbar;
        this.imgLogo = imgLogo;
        this.imgAvatarSettings = imgAvatarSettings;
        this.itemUserEdit = itemUserEdit;
        this.dividerBottomAvatar = dividerBottomAvatar;
        this.dividerTop = dividerTop;
        this.txtBookmarks = txtBookmarks;
        this.txtHelp = txtHelp;
        this.txtClearCache = txtClearCache;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtRateApp = txtRateApp;
        this.containerLang = containerLang;
        this.txtLanguage = txtLanguage;
        this.txtSupport = txtSupport;
        this.txtContacts = txtContacts;
        this.txtAboutInfo = txtAboutInfo;
        this.txtLogout = txtLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: no parent and no attachment, so the caller adds getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the parent build layout params while the result is still
        // the layout root, which bind expects.
        View view = inflater.inflate(R.layout.activity_more, parent, false);
        // Adds the view by hand after inflation; this step needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View view) {
        int id;
        // Lookups run in declaration order; the first one returning null breaks to the error path
        // with id still naming it.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById returns null rather than throwing when no child has the ID.
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(view, id);
            if (imgLogo == null) break missingId;
            id = R.id.imgAvatarSettings;
            ImageView imgAvatarSettings = ViewBindings.findChildViewById(view, id);
            if (imgAvatarSettings == null) break missingId;
            id = R.id.itemUserEdit;
            View itemUserEdit = ViewBindings.findChildViewById(view, id);
            if (itemUserEdit == null) break missingId;
            id = R.id.dividerBottomAvatar;
            View dividerBottomAvatar = ViewBindings.findChildViewById(view, id);
            if (dividerBottomAvatar == null) break missingId;
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop == null) break missingId;
            id = R.id.txtBookmarks;
            TextView txtBookmarks = ViewBindings.findChildViewById(view, id);
            if (txtBookmarks == null) break missingId;
            id = R.id.txtHelp;
            TextView txtHelp = ViewBindings.findChildViewById(view, id);
            if (txtHelp == null) break missingId;
            id = R.id.txtClearCache;
            TextView txtClearCache = ViewBindings.findChildViewById(view, id);
            if (txtClearCache == null) break missingId;
            id = R.id.txtPrivacyPolicy;
            TextView txtPrivacyPolicy = ViewBindings.findChildViewById(view, id);
            if (txtPrivacyPolicy == null) break missingId;
            id = R.id.txtRateApp;
            TextView txtRateApp = ViewBindings.findChildViewById(view, id);
            if (txtRateApp == null) break missingId;
            id = R.id.containerLang;
            LinearLayout containerLang = ViewBindings.findChildViewById(view, id);
            if (containerLang == null) break missingId;
            id = R.id.txtLanguage;
            TextView txtLanguage = ViewBindings.findChildViewById(view, id);
            if (txtLanguage == null) break missingId;
            id = R.id.txtSupport;
            TextView txtSupport = ViewBindings.findChildViewById(view, id);
            if (txtSupport == null) break missingId;
            id = R.id.txtContacts;
            TextView txtContacts = ViewBindings.findChildViewById(view, id);
            if (txtContacts == null) break missingId;
            id = R.id.txtAboutInfo;
            TextView txtAboutInfo = ViewBindings.findChildViewById(view, id);
            if (txtAboutInfo == null) break missingId;
            id = R.id.txtLogout;
            TextView txtLogout = ViewBindings.findChildViewById(view, id);
            if (txtLogout == null) break missingId;
            // All seventeen lookups passed; the cast throws ClassCastException if the root is not
            // a LinearLayout.
            return new ActivityMoreBinding((LinearLayout) view, toolbar, imgLogo, imgAvatarSettings, itemUserEdit, dividerBottomAvatar, dividerTop, txtBookmarks, txtHelp, txtClearCache, txtPrivacyPolicy, txtRateApp, containerLang, txtLanguage, txtSupport, txtContacts, txtAboutInfo, txtLogout);
        }
        // getResourceName gives the readable name; for example, a layout without txtLogout yields
        // a message ending in id/txtLogout.
        String missingId = view.getResources().getResourceName(id);
        // Thrown for any missing view, so no partly bound screen is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
