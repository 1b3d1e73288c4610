/*
 * Binds one match row whose root is a ConstraintLayout, exposing eleven child views: separator,
 * image, score container, both team names, score, time, homeLogo and awayLogo, venue and referee.
 * inflate creates the row from its layout and then calls bind, while bind alone wraps an existing
 * row.
 */
package teambinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;
import etalon.sports.ru.team.TeamLayouts;

public final class TeamMatchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View separator;

  public final ImageView image;

  public final LinearLayout scoreLayout;

  public final TextView homeName;

  public final TextView awayName;

  public final TextView score;

  public final TextView time;

  public final TextView homeLogo;

  public final TextView awayLogo;

  public final TextView venue;

  public final TextView referee;

  private TeamMatchBinding(ConstraintLayout rootView, View separator,
      ImageView image, LinearLayout scoreLayout, TextView homeName,
      TextView awayName, TextView score, TextView time,
      TextView homeLogo, TextView awayLogo, TextView venue,
      TextView referee) {
    this.rootView = rootView;
    this.separator = separator;
    this.image = image;
    this.scoreLayout = scoreLayout;
    this.homeName = homeName;
    this.awayName = awayName;
    this.score = score;
    this.time = time;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.venue = venue;
    this.referee = referee;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left detached.
   */
  public static TeamMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TeamMatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the root is added manually
    // below, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(TeamLayouts.match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a missing child throws after
    // attachment has already happened.
    return bind(root);
  }

  /**
   * Checks the children strictly in declaration order, separator first and referee last, and
   * builds the binding only when all eleven are present.
   */
  public static TeamMatchBinding bind(View rootView) {
    int id;
    // id is reassigned before each search; a null result skips the remaining nested checks and
    // exits this labelled block with id still set to the view that was not found.
    missingId: {
      id = TeamIds.separator;
      // A cast succeeds on null, but a view of another class under the right id throws
      // ClassCastException instead of the missing-view error.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator != null) {
        id = TeamIds.matchImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = TeamIds.scoreLayout;
          LinearLayout scoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (scoreLayout != null) {
            id = TeamIds.homeName;
            TextView homeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeName != null) {
              id = TeamIds.awayName;
              TextView awayName = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (awayName != null) {
                id = TeamIds.score;
                TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (score != null) {
                  id = TeamIds.time;
                  TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (time != null) {
                    id = TeamIds.homeLogo;
                    TextView homeLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (homeLogo != null) {
                      id = TeamIds.awayLogo;
                      TextView awayLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (awayLogo != null) {
                        id = TeamIds.venue;
                        TextView venue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (venue != null) {
                          id = TeamIds.referee;
                          TextView referee = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (referee != null) {
                            return new TeamMatchBinding((ConstraintLayout) rootView, separator,
                                image, scoreLayout, homeName, awayName, score, time, homeLogo,
                                awayLogo, venue, referee);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the element, e.g. the referee id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
