/*
 * Wraps an already inflated ConstraintLayout and resolves eleven required child views by resource
 * id, so callers can use typed fields instead of repeated lookups. The static bind method is the
 * only way to create an instance because the constructor is private. bind looks up each id in a
 * fixed order and either returns a binding that holds all eleven views or throws
 * NullPointerException naming the first id it could not find. The class does no inflation itself:
 * the caller inflates the layout and passes its root in.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchDetailsBinding2 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the ConstraintLayout type
     * instead of plain View.
     */
    private final ConstraintLayout root;
    public final View header;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final View divider;
    public final ImageView icon1;
    public final ImageView icon2;
    /**
     * Field names differ from the ids they are bound to: detailLabel1 is the view with id
     * homeLabel, detailValue1 is subtitle, detailLabel2 is awayLabel, detailValue2 is periodLabel
     * and detailValue3 is status.
     */
    public final TextView detailLabel1;
    public final TextView detailValue1;
    public final TextView detailLabel2;
    public final TextView detailValue2;
    public final TextView detailValue3;
    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * of a constructed binding is null.
     */
    private MatchDetailsBinding2(ConstraintLayout root, View header, ConstraintLayout leftPanel, ConstraintLayout rightPanel, View divider, ImageView icon1, ImageView icon2, TextView detailLabel1, TextView detailValue1, TextView detailLabel2, TextView detailValue2, TextView detailValue3) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.detailLabel1 = detailLabel1;
        this.detailValue1 = detailValue1;
        this.detailLabel2 = detailLabel2;
        this.detailValue2 = detailValue2;
        this.detailValue3 = detailValue3;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
     * rootView must be a ConstraintLayout, or the cast in the return statement throws
     * ClassCastException, but only after all eleven lookups have succeeded.
     */
    public static MatchDetailsBinding2 bind(View rootView) {
        // The first view that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = MatchResIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = MatchResIds.leftPanel;
            // A view that exists under this id but is not a ConstraintLayout fails here with
            // ClassCastException rather than taking the missing-view path below.
            ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = MatchResIds.rightPanel;
            ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = MatchResIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = MatchResIds.icon1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = MatchResIds.icon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = MatchResIds.homeLabel;
            TextView detailLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailLabel1 == null) {
                break missingId;
            }

            id = MatchResIds.subtitle;
            TextView detailValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue1 == null) {
                break missingId;
            }

            id = MatchResIds.awayLabel;
            TextView detailLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailLabel2 == null) {
                break missingId;
            }

            id = MatchResIds.periodLabel;
            TextView detailValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue2 == null) {
                break missingId;
            }

            id = MatchResIds.status;
            TextView detailValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue3 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new MatchDetailsBinding2((ConstraintLayout) rootView, header, leftPanel,
                    rightPanel, divider, icon1, icon2, detailLabel1, detailValue1, detailLabel2,
                    detailValue2, detailValue3);
        }
        // Reached only through a break. getResourceName returns the id in package:type/entry form.
        // If both header and divider are absent, only header is reported, because it is looked up
        // first and the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
