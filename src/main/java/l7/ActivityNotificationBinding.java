/*
 * Gives typed access to the activity_notification layout: a toolbar, three SwitchCompat toggles,
 * four CheckBoxes, a container and a reminder text. bind, called directly or through inflate,
 * looks up these ten children by ID one after another. It returns a binding only if all of them
 * exist; otherwise it throws a NullPointerException carrying the missing ID's resource name. The
 * root view is cast to LinearLayout.
 */
package l7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the notification settings (layout activity_notification): three switches, the event checkboxes and the reminder option.
 */
public final class ActivityNotificationBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final SwitchCompat primarySwitch;
    public final SwitchCompat secondarySwitch;
    public final SwitchCompat extraSwitch;
    /**
     * The four checkboxes are looked up by the IDs kickoff, goals, cards and results; the first
     * child found with each ID is the one bound.
     */
    public final CheckBox kickoff;
    public final CheckBox goals;
    public final CheckBox cards;
    public final CheckBox results;
    public final LinearLayout containerMatchAnnouncement;
    public final TextView reminderOption;

    /**
     * Private; bind is the only caller and passes every view already null-checked.
     */
    private ActivityNotificationBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull SwitchCompat primarySwitch, @NonNull SwitchCompat secondarySwitch, @NonNull SwitchCompat extraSwitch, @NonNull CheckBox kickoff, @NonNull CheckBox goals, @NonNull CheckBox cards, @NonNull CheckBox results, @NonNull LinearLayout containerMatchAnnouncement, @NonNull TextView reminderOption) {
        this.root = root;
        this.toolbar = toolbar;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.extraSwitch = extraSwitch;
        this.kickoff = kickoff;
        this.goals = goals;
        this.cards = cards;
        this.results = results;
        this.containerMatchAnnouncement = containerMatchAnnouncement;
        this.reminderOption = reminderOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no layout params from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated root rather than parent; attaching
        // happens on the next line when asked.
        View view = inflater.inflate(R.layout.activity_notification, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view) {
        int id;
        // Each lookup records its ID in id before searching, so a break leaves id pointing at the
        // absent view.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.primarySwitch;
            SwitchCompat primarySwitch = ViewBindings.findChildViewById(view, id);
            if (primarySwitch == null) break missingId;
            id = R.id.secondarySwitch;
            SwitchCompat secondarySwitch = ViewBindings.findChildViewById(view, id);
            if (secondarySwitch == null) break missingId;
            id = R.id.extraSwitch;
            SwitchCompat extraSwitch = ViewBindings.findChildViewById(view, id);
            if (extraSwitch == null) break missingId;
            id = R.id.kickoff;
            CheckBox kickoff = ViewBindings.findChildViewById(view, id);
            if (kickoff == null) break missingId;
            id = R.id.goals;
            CheckBox goals = ViewBindings.findChildViewById(view, id);
            if (goals == null) break missingId;
            id = R.id.cards;
            CheckBox cards = ViewBindings.findChildViewById(view, id);
            if (cards == null) break missingId;
            id = R.id.results;
            CheckBox results = ViewBindings.findChildViewById(view, id);
            if (results == null) break missingId;
            id = R.id.containerMatchAnnouncement;
            LinearLayout containerMatchAnnouncement = ViewBindings.findChildViewById(view, id);
            if (containerMatchAnnouncement == null) break missingId;
            id = R.id.reminderOption;
            TextView reminderOption = ViewBindings.findChildViewById(view, id);
            if (reminderOption == null) break missingId;
            // Only reached with all ten views found.
            return new ActivityNotificationBinding((LinearLayout) view, toolbar, primarySwitch, secondarySwitch, extraSwitch, kickoff, goals, cards, results, containerMatchAnnouncement, reminderOption);
        }
        // Converts the integer ID to its resource name for the error text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
