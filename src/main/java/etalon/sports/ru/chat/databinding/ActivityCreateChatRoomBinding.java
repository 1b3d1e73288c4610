/*
 * Holds the create-chat screen's toolbar, two text fields, create button and progress bar, all
 * looked up by bind. Instances come only from bind, given the top view of an already inflated
 * activity_create_chat_room.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the create-chat screen (layout activity_create_chat_room): the room's name, its first
 * message and the create button.
 */
public final class ActivityCreateChatRoomBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final EditText etTitle;
    public final EditText etMessage;
    public final Button btnCreate;
    public final ProgressBar progress;

    private ActivityCreateChatRoomBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull EditText etTitle, @NonNull EditText etMessage, @NonNull Button btnCreate, @NonNull ProgressBar progress) {
        this.root = root;
        this.toolbar = toolbar;
        this.etTitle = etTitle;
        this.etMessage = etMessage;
        this.btnCreate = btnCreate;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCreateChatRoomBinding bind(@NonNull View view) {
        int id;
        // Views are searched for in the order toolbar, etTitle, etMessage, btnCreate, progress,
        // and the first one not found ends the search. If etTitle exists but etMessage does not,
        // the message names etMessage and btnCreate is never searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(view, id);
            if (etTitle == null) break missingId;
            id = R.id.etMessage;
            EditText etMessage = ViewBindings.findChildViewById(view, id);
            if (etMessage == null) break missingId;
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(view, id);
            if (btnCreate == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            // Reached only when all five views were found; the cast requires the top view to be a
            // LinearLayout.
            return new ActivityCreateChatRoomBinding((LinearLayout) view, toolbar, etTitle, etMessage, btnCreate, progress);
        }
        // getResourceName resolves the absent id to its full resource name for the
        // NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
