/*
 * Binds a ConstraintLayout row that holds a divider, one ImageView and four TextViews. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes all six children plus the cast root to
 * the private constructor, so every field is non-null.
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

public final class MatchDetailBinding3 implements ViewBinding {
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

  @NonNull
  public final TextView textD;

  private MatchDetailBinding3(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchDetailBinding3 bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so on a break it holds the id that was not found.
    // For example, it is matchResUpperR when the divider exists but the icon does not.
    missingId: {
      id = MatchResIds.matchResLowerP;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperR;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerE1;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerF1;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerS1;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerW1;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // Casting the root is the last step, so a wrong root type surfaces only when all children
      // are present.
      return new MatchDetailBinding3((ConstraintLayout) rootView, divider, icon, textA, textB, textC,
          textD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
