/*
 * Ties the views of layout fragment_match_summary to typed fields: a FrameLayout root, the
 * SwipeRefreshLayout, RecyclerView and ProgressBar, and the included zero view wrapped in its own
 * DualRowBinding. Both inflate overloads end in bind, so a caller may inflate a new view or bind
 * one it already holds. Either way it gets a binding whose fields are all non-null, or an
 * exception.
 */
package etalon.sports.ru.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import etalon.sports.ru.R;

/**
 * The match summary tab (layout fragment_match_summary): its list under pull-to-refresh, progress and the zero view.
 */
public final class FragmentMatchSummaryBinding implements ViewBinding {

    private final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;
    public final DualRowBinding zeroView;

    private FragmentMatchSummaryBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progress, @NonNull DualRowBinding zeroView) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.zeroView = zeroView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_match_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMatchSummaryBinding bind(@NonNull View view) {
        int id;
        // The id is stored before each lookup, so a break out of this block leaves id naming the
        // first missing view, and the views after it are not looked up.
        missingId: {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            id = R.id.zeroView;
            View zeroViewView = ViewBindings.findChildViewById(view, id);
            if (zeroViewView == null) break missingId;
            // The zero view's own children are found and checked by DualRowBinding.bind, not here.
            DualRowBinding zeroView = DualRowBinding.bind(zeroViewView);
            return new FragmentMatchSummaryBinding((FrameLayout) view, swipeRefresh, recyclerView, progress, zeroView);
        }
        // getResourceName gives the id as package:type/name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
