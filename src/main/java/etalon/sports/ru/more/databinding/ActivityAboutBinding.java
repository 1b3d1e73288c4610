/*
 * Binds the views of the activity_about layout. inflate loads the layout and hands it to bind,
 * which looks up the toolbar and four text views by id. If any of them is absent, bind throws;
 * otherwise it wraps them with the root in a holder whose fields are set once. The root must be a
 * LinearLayout, because bind casts to that type.
 */
package etalon.sports.ru.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the about screen (layout activity_about): club name, version, copyright and the support button.
 */
public final class ActivityAboutBinding implements ViewBinding {

    /**
     * The root is private and exposed through getRoot; the child views are public final fields
     * assigned only by the constructor.
     */
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView clubNameText;
    public final TextView versionText;
    public final TextView copyrightText;
    public final TextView supportButton;

    private ActivityAboutBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView clubNameText, @NonNull TextView versionText, @NonNull TextView copyrightText, @NonNull TextView supportButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.clubNameText = clubNameText;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
        this.supportButton = supportButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML take effect only
        // once it is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view itself when asked, so bind receives the
        // layout root either way. Passing attachToParent true with a null parent throws at
        // addView.
        View view = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's id, so a single error path names the first absent view; lookups run in field
        // order.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.clubNameText;
            TextView clubNameText = ViewBindings.findChildViewById(view, id);
            if (clubNameText == null) break missingId;
            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(view, id);
            if (versionText == null) break missingId;
            id = R.id.copyrightText;
            TextView copyrightText = ViewBindings.findChildViewById(view, id);
            if (copyrightText == null) break missingId;
            id = R.id.supportButton;
            TextView supportButton = ViewBindings.findChildViewById(view, id);
            if (supportButton == null) break missingId;
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) view, toolbar, clubNameText, versionText, copyrightText, supportButton);
        }
        // getResourceName gives the package-qualified entry name, of the form
        // package:id/versionText, which goes into the error message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
