/*
 * Binds the chat room list screen's views to one object. Both inflate overloads build
 * fragment_chat_room_list and hand the view to bind, which looks up each required child by id and
 * either returns a binding holding them all or throws, naming the first id not found. The root
 * CoordinatorLayout is held twice: as the private root that getRoot returns and as the public
 * ltRoot. The zero view is held as a DualRowBinding over its included row.
 */
package etalon.sports.ru.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.rows.DualRowBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import etalon.sports.ru.R;

/**
 * Binding of the chat room list (layout fragment_chat_room_list): toolbar, refreshable list, progress, zero view and the create button.
 */
public final class FragmentChatRoomListBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final CoordinatorLayout ltRoot;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;
    public final ProgressBar progressUpdate;
    public final DualRowBinding zeroView;
    public final FloatingActionButton fabCreateChat;

    /**
     * Private, so instances come only from bind, which passes every view after checking that it is
     * non-null.
     */
    private FragmentChatRoomListBinding(@NonNull CoordinatorLayout root, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progress, @NonNull ProgressBar progressUpdate, @NonNull DualRowBinding zeroView, @NonNull FloatingActionButton fabCreateChat) {
        this.root = root;
        // ltRoot and root point to the same CoordinatorLayout, so changes made through either one
        // reach the screen's root.
        this.ltRoot = root;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.progressUpdate = progressUpdate;
        this.zeroView = zeroView;
        this.fabCreateChat = fabCreateChat;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent but always false to the inflater, so the parent's layout params are
        // applied to the root without attaching it; when attaching is asked for, addView does it
        // next.
        View view = inflater.inflate(R.layout.fragment_chat_room_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentChatRoomListBinding bind(@NonNull View view) {
        // id holds the last id looked up; a failed lookup breaks out of the block, and the id left
        // here is the one named in the exception. Lookups run in a fixed order, so if toolbar and
        // recyclerView are both missing, only toolbar is reported.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;
            id = R.id.progressUpdate;
            ProgressBar progressUpdate = ViewBindings.findChildViewById(view, id);
            if (progressUpdate == null) break missingId;
            id = R.id.zeroView;
            View zeroViewView = ViewBindings.findChildViewById(view, id);
            if (zeroViewView == null) break missingId;
            // The zero view is an included layout, so the found view is wrapped in its own
            // DualRowBinding rather than kept as a plain View.
            DualRowBinding zeroView = DualRowBinding.bind(zeroViewView);
            id = R.id.fabCreateChat;
            FloatingActionButton fabCreateChat = ViewBindings.findChildViewById(view, id);
            if (fabCreateChat == null) break missingId;
            // The root is cast to CoordinatorLayout, so bind expects the layout's top view to be
            // one.
            return new FragmentChatRoomListBinding((CoordinatorLayout) view, toolbar, swipeRefresh, recyclerView, progress, progressUpdate, zeroView, fabCreateChat);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
