/*
 * Binds a constraint layout with two required text children: bind finds each by id in turn, aborts
 * on the first absent one, and only then casts the root for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualTextBinding implements ViewBinding {

    public final TextView firstText;

    public final TextView secondText;


    private final ConstraintLayout root;

    private DualTextBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }



    public static DualTextBinding bind(View rootView) {
        // One id variable is reused for every lookup so each error message reports the id that
        // just failed.
        int id;
        id = ViewIds.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root cast comes last, so a missing child is reported before a wrong root type would
        // raise ClassCastException.
        return new DualTextBinding((ConstraintLayout) rootView, firstText, secondText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
