/*
 * Binds a layout whose root is itself a PollGroupView, so pollGroup and getRoot return one and the
 * same object and no child is looked up by id.
 */
package app.ui.binding;

import android.view.View;

import etalon.sports.ru.content.ui.poll.PollGroupView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class PollGroupOnlyBinding implements ViewBinding {

    public final PollGroupView pollGroup;

    private final PollGroupView root;

    private PollGroupOnlyBinding(PollGroupView root) {
        this.root = root;
        this.pollGroup = root;
    }

    public static PollGroupOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other class throws ClassCastException at this cast.
        return new PollGroupOnlyBinding((PollGroupView) rootView);
    }

    @Override
    public PollGroupView getRoot() {
        return root;
    }
}
