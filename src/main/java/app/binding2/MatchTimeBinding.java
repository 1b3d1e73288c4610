/*
 * Binds a ConstraintLayout row with a divider, an icon and three TextViews. It uses the same first
 * three ids as MatchInfoRowBinding and MatchLeagueBinding, followed by matchResLowerC1 and
 * matchResLowerW1. bind returns a full binding or throws a NullPointerException naming the first
 * missing id.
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

public final class MatchTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  private MatchTimeBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchTimeBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so the error path can name the failed one. A missing textB leaves id
    // at matchResLowerC1 for the message, and textC is never searched for.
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
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerC1;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerW1;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // The root is cast last, after all five children are confirmed present.
      return new MatchTimeBinding((ConstraintLayout) rootView, divider, icon, textA, textB, textC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
