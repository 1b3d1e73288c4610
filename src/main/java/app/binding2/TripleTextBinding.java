/*
 * Binds a LinearLayout row to three text views found under the leftText, label and rightText ids.
 * bind looks them up left to right, nesting each lookup in the success of the previous one. It
 * throws a NullPointerException naming the first id with no matching child.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

/**
 * View binding for a row of three texts.
 */
public final class TripleTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView rightText;

    private TripleTextBinding(@NonNull LinearLayout root,
                              @NonNull TextView leftText,
                              @NonNull TextView centerText,
                              @NonNull TextView rightText) {
        this.root = root;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View view) {
        // Left at the failing id when a lookup returns null, for example MatchResIds.label when
        // the center text is absent.
        int id;
        id = MatchResIds.leftText;
        TextView leftText = (TextView) ViewBindings.findChildViewById(view, id);
        if (leftText != null) {
            id = MatchResIds.label;
            // The center text is found under the label id, not under an id named for its position.
            TextView centerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (centerText != null) {
                id = MatchResIds.rightText;
                TextView rightText = (TextView) ViewBindings.findChildViewById(view, id);
                if (rightText != null) {
                    return new TripleTextBinding((LinearLayout) view, leftText, centerText, rightText);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
