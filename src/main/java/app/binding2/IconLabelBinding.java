/*
 * Binds a LinearLayout row to an ImageView icon and a TextView label, found by id among the
 * descendants of the given view. icon is looked up first, then label; the first null ends the
 * chain and the exception names that id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a row of an icon and a label.
 */
public final class IconLabelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    private IconLabelBinding(@NonNull LinearLayout root,
                             @NonNull ImageView icon,
                             @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View view) {
        int id;
        id = MatchResIds.icon;
        // findChildViewById returns null when no descendant has the id, which sends control to the
        // throw below with id still set to icon. If a view has the id but is of another class, the
        // cast throws ClassCastException instead.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = MatchResIds.label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new IconLabelBinding((LinearLayout) view, icon, label);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
