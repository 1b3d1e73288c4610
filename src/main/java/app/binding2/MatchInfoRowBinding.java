/*
 * Binds a ConstraintLayout row that holds a divider, an icon and two TextViews. bind finds the
 * four children by id in order and throws a NullPointerException naming the first one that is
 * absent; otherwise it constructs the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

public final class MatchInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private MatchInfoRowBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the missing child. For
    // example, it is matchResUpperI0 when the divider and icon are present but the title is not,
    // and the subtitle is then never searched for.
    missingId: {
      id = MatchResIds.matchResLowerP;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperG;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperI0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerW1;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a wrong root type is reported only if every child
      // exists.
      return new MatchInfoRowBinding((ConstraintLayout) rootView, divider, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
