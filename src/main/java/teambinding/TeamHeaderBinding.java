/*
 * Holds the logo and title of a header layout whose root is a LinearLayout. Instances come from
 * bind, or from inflate, which creates the layout first and then binds it.
 */
package teambinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;
import etalon.sports.ru.team.TeamLayouts;

public final class TeamHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView logo;

  public final TextView title;

  private TeamHeaderBinding(LinearLayout rootView, ImageView logo,
      TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TeamHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static TeamHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand afterwards; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(TeamLayouts.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamHeaderBinding bind(View rootView) {
    int id;
    // id tracks the view being looked up, so breaking out of this block leaves the missing view's
    // id for the error message.
    missingId: {
      id = TeamIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo != null) {
        id = TeamIds.headerTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          return new TeamHeaderBinding((LinearLayout) rootView, logo, title);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
