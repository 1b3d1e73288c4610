/*
 * Binds the player news page. Both inflate methods build the tree from fragment_player_news and
 * pass it to bind, which fetches the list, the progress bar and the error row, wrapping the row in
 * a DualRowBinding. The constructor runs only when all three children exist; otherwise bind throws
 * and names the first id it could not find.
 */
package etalon.sports.ru.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import etalon.sports.ru.R;

/**
 * Binding of the player's news page (layout fragment_player_news): list, progress and error view.
 */
public final class FragmentPlayerNewsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ConstraintLayout ltRoot;
    public final RecyclerView rvNews;
    public final ProgressBar progress;
    public final DualRowBinding errorBinding;

    private FragmentPlayerNewsBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvNews, @NonNull ProgressBar progress, @NonNull DualRowBinding errorBinding) {
        this.root = root;
        // ltRoot is the same ConstraintLayout object as root, so getRoot() and ltRoot return one
        // view.
        this.ltRoot = root;
        this.rvNews = rvNews;
        this.progress = progress;
        this.errorBinding = errorBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Attaching is done
        // afterwards, so bind still receives the inflated root.
        View view = inflater.inflate(R.layout.fragment_player_news, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPlayerNewsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.rvNews;
            RecyclerView rvNews = ViewBindings.findChildViewById(view, id);
            if (rvNews == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            // errorBinding is first found as a plain View and only then bound, so the included
            // layout must itself pass DualRowBinding.bind.
            id = R.id.errorBinding;
            View errorBindingView = ViewBindings.findChildViewById(view, id);
            if (errorBindingView == null) break missingId;
            DualRowBinding errorBinding = DualRowBinding.bind(errorBindingView);
            return new FragmentPlayerNewsBinding((ConstraintLayout) view, rvNews, progress, errorBinding);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // which child was absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
