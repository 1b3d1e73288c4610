/*
 * Gives typed access to the three required child views of the post's YouTube layout. inflate
 * builds the view and hands it to bind, which looks the views up in field order and fails on the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import etalon.sports.ru.R;

/**
 * Binding of a YouTube block in a post (layout item_news_post_youtube): the preview with its play mark, and the player that replaces them.
 */
public final class ItemNewsYoutubeBinding implements ViewBinding {

    /**
     * getRoot returns this view. bind casts the given view to ConstraintLayout, so a layout root
     * of any other type throws ClassCastException there.
     */
    private final ConstraintLayout root;
    public final ImageView imgPreview;
    public final ImageView imgPlay;
    public final YouTubePlayerView player;

    private ItemNewsYoutubeBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgPreview, @NonNull ImageView imgPlay, @NonNull YouTubePlayerView player) {
        this.root = root;
        this.imgPreview = imgPreview;
        this.imgPlay = imgPlay;
        this.player = player;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // and still return the layout root itself. Attaching happens just below, so parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_news_post_youtube, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsYoutubeBinding bind(@NonNull View view) {
        // Holds the last id looked up. After a break it is the id of the first missing view, and
        // the error message below uses it.
        int id;
        missingId: {
            id = R.id.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(view, id);
            if (imgPreview == null) break missingId;
            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(view, id);
            if (imgPlay == null) break missingId;
            id = R.id.player;
            YouTubePlayerView player = ViewBindings.findChildViewById(view, id);
            if (player == null) break missingId;
            // Reached only when all three lookups found a view.
            return new ItemNewsYoutubeBinding((ConstraintLayout) view, imgPreview, imgPlay, player);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
