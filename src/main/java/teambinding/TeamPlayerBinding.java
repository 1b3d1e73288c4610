/*
 * Binds a player row whose root is a ConstraintLayout, exposing its container, divider and
 * subtitle; bind is the only factory and needs a view inflated elsewhere.
 */
package teambinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;

public final class TeamPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout container;

  public final View divider;

  public final TextView subtitle;

  private TeamPlayerBinding(ConstraintLayout rootView,
      LinearLayout container, View divider, TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  /**
   * Looks up container, divider and subtitle in that order and stops at the first missing one.
   */
  public static TeamPlayerBinding bind(View rootView) {
    int id;
    // Because id is set before each search, leaving this block early means id holds the absent
    // view's id.
    missingId: {
      id = TeamIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = TeamIds.playerDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
          id = TeamIds.playerSubtitle;
          TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (subtitle != null) {
            return new TeamPlayerBinding((ConstraintLayout) rootView, container, divider, subtitle);
          }
        }
      }
    }
    // The resource name of that id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
