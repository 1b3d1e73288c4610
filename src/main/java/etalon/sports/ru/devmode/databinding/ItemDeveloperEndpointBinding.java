/*
 * Wraps the item_developer_endpoint layout: a LinearLayout root with two EditTexts, etTeamEndpoint
 * and etTeamLang, and the saveButton TextView. The inflate overloads produce the root and pass it
 * to bind. bind finds the three views in that order and throws on the first absent one, so every
 * public field of a built binding is non-null.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the team endpoint settings (layout item_developer_endpoint): endpoint and language inputs and save.
 */
public final class ItemDeveloperEndpointBinding implements ViewBinding {

    private final LinearLayout root;
    public final EditText etTeamEndpoint;
    public final EditText etTeamLang;
    public final TextView saveButton;

    private ItemDeveloperEndpointBinding(@NonNull LinearLayout root, @NonNull EditText etTeamEndpoint, @NonNull EditText etTeamLang, @NonNull TextView saveButton) {
        this.root = root;
        this.etTeamEndpoint = etTeamEndpoint;
        this.etTeamLang = etTeamLang;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperEndpointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperEndpointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and not the parent. parent
        // may be null unless attachToParent is true.
        View view = inflater.inflate(R.layout.item_developer_endpoint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperEndpointBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so after a break it identifies the missing view. For
        // example, it is R.id.etTeamLang when only the endpoint input was found.
        int id;
        missingId: {
            id = R.id.etTeamEndpoint;
            EditText etTeamEndpoint = ViewBindings.findChildViewById(view, id);
            if (etTeamEndpoint == null) break missingId;
            id = R.id.etTeamLang;
            EditText etTeamLang = ViewBindings.findChildViewById(view, id);
            if (etTeamLang == null) break missingId;
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton == null) break missingId;
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemDeveloperEndpointBinding((LinearLayout) view, etTeamEndpoint, etTeamLang, saveButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
