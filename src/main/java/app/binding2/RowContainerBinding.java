/*
 * Binds the row container layout, a LinearLayout holding a title and a value text found under
 * rowTitle and rowValue. inflate creates the layout from LayoutIds.rowContainer, optionally adds
 * it to a parent, and hands the root to bind. bind looks up both texts and throws an exception
 * naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.LayoutIds;
import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for the row container layout with a title and a value text.
 */
public final class RowContainerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    /**
     * Same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    private RowContainerBinding(@NonNull LinearLayout root,
                                @NonNull LinearLayout container,
                                @NonNull TextView titleText,
                                @NonNull TextView valueText) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowContainerBinding bind(@NonNull View view) {
        int id;
        id = MatchResIds.rowTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = MatchResIds.rowValue;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                return new RowContainerBinding((LinearLayout) view, (LinearLayout) view, titleText, valueText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the row container layout and returns a bound result.
     */
    @NonNull
    public static RowContainerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout's own root,
        // which bind needs; attaching is done afterwards by hand.
        View root = inflater.inflate(LayoutIds.rowContainer, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The parent still supplies layout parameters during inflation in either case.
        if (attachToParent) parent.addView(root);
        // If a child is missing, this throws after the root may already have been added to the
        // parent.
        return bind(root);
    }

}
