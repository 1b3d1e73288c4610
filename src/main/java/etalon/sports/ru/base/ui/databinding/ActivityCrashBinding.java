/*
 * Wraps the inflated activity_crash layout, exposing its error text, restart and notify views as
 * TextViews. inflate always routes through bind, which resolves the three children in order and
 * either returns the binding with the root cast to LinearLayout or throws naming the missing id.
 */
package etalon.sports.ru.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the crash screen (layout activity_crash): error text with restart and notify buttons.
 */
public final class ActivityCrashBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView errorText;
    public final TextView restartButton;
    public final TextView notifyButton;

    private ActivityCrashBinding(@NonNull LinearLayout root, @NonNull TextView errorText, @NonNull TextView restartButton, @NonNull TextView notifyButton) {
        this.root = root;
        this.errorText = errorText;
        this.restartButton = restartButton;
        this.notifyButton = notifyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied after inflation, not passed through, since an attached inflate
        // would hand back the parent instead of this layout's root; a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.activity_crash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCrashBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out with id still set to that view, e.g. if restartButton is
        // absent the message names restartButton even when notifyButton is missing too.
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(view, id);
            if (errorText == null) break missingId;
            id = R.id.restartButton;
            TextView restartButton = ViewBindings.findChildViewById(view, id);
            if (restartButton == null) break missingId;
            id = R.id.notifyButton;
            TextView notifyButton = ViewBindings.findChildViewById(view, id);
            if (notifyButton == null) break missingId;
            // The cast requires the root of activity_crash to be a LinearLayout.
            return new ActivityCrashBinding((LinearLayout) view, errorText, restartButton, notifyButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
