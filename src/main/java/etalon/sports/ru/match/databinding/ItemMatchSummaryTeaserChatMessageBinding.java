/*
 * Binds the four child views of the summary_teaser_chat_message layout to final fields under a
 * LinearLayout root. Inflation and binding are split, so a caller can either inflate through this
 * class or bind a view it already has. bind resolves each ID in turn and throws on the first
 * missing one instead of returning a partial binding.
 */
package etalon.sports.ru.match.databinding;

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
import etalon.sports.ru.R;

/**
 * The chat teaser of the match summary (layout summary_teaser_chat_message): the newest message.
 */
public final class ItemMatchSummaryTeaserChatMessageBinding implements ViewBinding {

    private final LinearLayout root;
    public final LinearLayout ltMessage;
    public final ImageView imgUser;
    public final TextView valueText;
    public final TextView labelText;

    private ItemMatchSummaryTeaserChatMessageBinding(@NonNull LinearLayout root, @NonNull LinearLayout ltMessage, @NonNull ImageView imgUser, @NonNull TextView valueText, @NonNull TextView labelText) {
        this.root = root;
        this.ltMessage = ltMessage;
        this.imgUser = imgUser;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryTeaserChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are lost until a
        // container adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryTeaserChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflated root, not the parent, is what
        // bind receives; the parent is used only to create layout params.
        View view = inflater.inflate(R.layout.summary_teaser_chat_message, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryTeaserChatMessageBinding bind(@NonNull View view) {
        // Tracks the ID being resolved so the error can name the first view that is absent.
        int id;
        missingId: {
            // Resolution order is ltMessage, imgUser, valueText, labelText; the first null skips
            // the rest.
            id = R.id.ltMessage;
            LinearLayout ltMessage = ViewBindings.findChildViewById(view, id);
            if (ltMessage == null) break missingId;
            id = R.id.imgUser;
            ImageView imgUser = ViewBindings.findChildViewById(view, id);
            if (imgUser == null) break missingId;
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) break missingId;
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;
            // The cast means only a LinearLayout root can be bound.
            return new ItemMatchSummaryTeaserChatMessageBinding((LinearLayout) view, ltMessage, imgUser, valueText, labelText);
        }
        // If, say, imgUser is absent, id is R.id.imgUser and the message ends with its
        // package:id/imgUser name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
