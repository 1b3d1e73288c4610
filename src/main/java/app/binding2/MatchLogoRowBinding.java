/*
 * Binds a ConstraintLayout with two ImageViews and a TextView, found by id in the order logo,
 * flag, label. bind returns the binding when all three exist and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class MatchLogoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView label;

  private MatchLogoRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo,
      @NonNull ImageView flag, @NonNull TextView label) {
    this.root = root;
    this.logo = logo;
    this.flag = flag;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchLogoRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the error path knows which lookup failed. For example, if
    // logo is found but flag is not, the block exits with id equal to matchResUpperJ and label is
    // never searched for.
    missingId: {
      id = MatchResIds.matchResUpperD;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperJ;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperF0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new MatchLogoRowBinding((ConstraintLayout) rootView, logo, flag, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
