/*
 * Binds a ConstraintLayout root to a view with id lineView, exposed as headerView, and a
 * RecyclerView with id matchList, exposed as listView. bind looks them up in that order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.player.R;

public final class PlayerMatchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView listView;

    private PlayerMatchListBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerMatchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lineView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.matchList;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Runs only after both lookups return non-null. The root must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new PlayerMatchListBinding((ConstraintLayout) rootView, headerView, listView);
        }
        // id still holds the id of the failed lookup here; for example, it is matchList when only
        // the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
