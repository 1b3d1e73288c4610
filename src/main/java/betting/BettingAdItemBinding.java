/*
 * Gives typed access to the betting ad layout's children. inflate builds the view and passes it to
 * bind, which looks up logo, tvAd and btnPlay in that order and throws on the first one that is
 * absent.
 */
package betting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.R;

/**
 * Binding of the betting ad block (layout betting_ad_item): the advertiser's logo, the play mark
 * and the call-to-action button on a tinted background. rootContainer is the root itself.
 */
public final class BettingAdItemBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ConstraintLayout rootContainer;
    public final ImageView logo;
    public final ImageView tvAd;
    public final TextView btnPlay;

    private BettingAdItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo,
            @NonNull ImageView tvAd, @NonNull TextView btnPlay) {
        this.root = root;
        // The same object as root, so callers can reach the root through a public field. bind
        // needs no separate lookup for it.
        this.rootContainer = root;
        this.logo = logo;
        this.tvAd = tvAd;
        this.btnPlay = btnPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BettingAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the view is added by hand below. So
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.betting_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BettingAdItemBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, so the exception names the view that broke the
        // chain.
        int id;
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) break missingId;
            id = R.id.tvAd;
            ImageView tvAd = ViewBindings.findChildViewById(view, id);
            if (tvAd == null) break missingId;
            id = R.id.btnPlay;
            TextView btnPlay = ViewBindings.findChildViewById(view, id);
            if (btnPlay == null) break missingId;
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new BettingAdItemBinding((ConstraintLayout) view, logo, tvAd, btnPlay);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
