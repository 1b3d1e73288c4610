/*
 * Binds a calendar layout's child views to typed fields in one pass. The static bind method looks
 * up each required child by its MatchResIds id and stops with a NullPointerException naming the
 * first id it cannot find. It binds the two included row containers through
 * RowContainerBinding.bind, then passes every reference to the private constructor. Callers
 * inflate the layout themselves and hand its root to bind; the returned object keeps the
 * references and never searches the tree again.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.match.world.calendar.HorizontalCalendarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, so callers get the layout root through the
     * ViewBinding contract.
     */
    private final ConstraintLayout root;
    public final LinearLayout leftList;
    public final LinearLayout rightList;
    public final HorizontalCalendarView calendar;
    /**
     * A nested binding built from the included view, so the included layout's own children are
     * reached through this field.
     */
    public final RowContainerBinding leftInclude;
    public final TextView title;
    public final RowContainerBinding rightInclude;

    private CalendarBinding(
            ConstraintLayout root,
            LinearLayout leftList,
            LinearLayout rightList,
            HorizontalCalendarView calendar,
            RowContainerBinding leftInclude,
            TextView title,
            RowContainerBinding rightInclude) {
        this.root = root;
        this.leftList = leftList;
        this.rightList = rightList;
        this.calendar = calendar;
        this.leftInclude = leftInclude;
        this.title = title;
        this.rightInclude = rightInclude;
    }

    /**
     * Fields are filled in a fixed order: left list, right list, calendar, left include, title,
     * right include. If several views are absent, the first one in that order is the one reported.
     */
    public static CalendarBinding bind(View view) {
        int id;
        id = MatchResIds.startList;
        // The search covers the descendants of view. The cast throws ClassCastException if the
        // view found under startList is not a LinearLayout.
        LinearLayout leftList = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (leftList == null) {
            // The message is built only on failure. getResourceName turns the numeric id back into
            // its resource name, so the message says which view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.endList;
        LinearLayout rightList = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rightList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.calendarView;
        HorizontalCalendarView calendar = (HorizontalCalendarView) ViewBindings.findChildViewById(view, id);
        if (calendar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.startInclude;
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The include is bound before title is looked up, so anything RowContainerBinding.bind
        // throws ends this call first.
        RowContainerBinding leftInclude = RowContainerBinding.bind(includeView);

        id = MatchResIds.titleText;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.endInclude;
        View includeView0 = ViewBindings.findChildViewById(view, id);
        if (includeView0 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        RowContainerBinding rightInclude = RowContainerBinding.bind(includeView0);

        // The root is cast only after every child lookup has passed, so a root that is not a
        // ConstraintLayout raises ClassCastException here and nowhere earlier.
        return new CalendarBinding(
                (ConstraintLayout) view,
                leftList,
                rightList,
                calendar,
                leftInclude,
                title,
                rightInclude);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
