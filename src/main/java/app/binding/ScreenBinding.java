/*
 * Binds a ConstraintLayout screen to eleven typed child views looked up by the ids in AuthIds.
 * bind resolves each child in a fixed order and stops at the first one that is absent, turning
 * that id into a readable resource name for the exception. Only when every lookup succeeds does it
 * call the private constructor, so every public field of a returned binding is non-null. getRoot
 * returns the same layout that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.auth.ui.AuthIds;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView commentCountView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final TextView shareCountView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so bind is the only way to get an instance; it stores the references without
     * checking them and relies on bind's null checks.
     */
    private ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
        @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextView authorView,
        @NonNull View dividerView, @NonNull Guideline startGuideline,
        @NonNull Guideline endGuideline, @NonNull Toolbar toolbar,
        @NonNull TextView commentCountView, @NonNull TextView likeCountView,
        @NonNull TextView shareCountView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.authorView = authorView;
        this.dividerView = dividerView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.toolbar = toolbar;
        this.commentCountView = commentCountView;
        this.likeCountView = likeCountView;
        this.shareCountView = shareCountView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up children with ViewBindings.findChildViewById in this order: title, subtitle, date,
     * author, divider, both guidelines, toolbar, then the three counts. Changing that order
     * changes which id is reported when several views are missing.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failure path can report the missing view.
        int id;
        // Any break leaves this labeled block and skips the return, landing on the failure code
        // below with id still set. For example, if title and subtitle are found but the date view
        // is absent, id holds AuthIds.dateId and the later ids are never queried.
        missingId: {
            id = AuthIds.titleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AuthIds.subtitleId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = AuthIds.dateId;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = AuthIds.authorId;
            TextView authorView = ViewBindings.findChildViewById(rootView, id);
            if (authorView == null) {
                break missingId;
            }

            id = AuthIds.dividerId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AuthIds.startGuidelineId;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = AuthIds.endGuidelineId;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = AuthIds.toolbarId;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AuthIds.commentCountId;
            TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
            if (commentCountView == null) {
                break missingId;
            }

            id = AuthIds.likeCountId;
            TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
            if (likeCountView == null) {
                break missingId;
            }

            id = AuthIds.shareCountId;
            TextView shareCountView = ViewBindings.findChildViewById(rootView, id);
            if (shareCountView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ScreenBinding((ConstraintLayout) rootView, titleView, subtitleView, dateView,
                    authorView, dividerView, startGuideline, endGuideline, toolbar, commentCountView,
                    likeCountView, shareCountView);
        }
        // getResourceName throws Resources.NotFoundException if the id is not in the resource
        // table, and that exception then replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
