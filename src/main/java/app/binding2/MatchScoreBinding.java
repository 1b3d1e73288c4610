/*
 * Binds a ConstraintLayout with two dividers, two ImageViews and four TextViews. bind looks up the
 * eight children by id in field order and throws a NullPointerException naming the first id that
 * is not found. Otherwise it hands the children and the cast root to the private constructor.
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

public final class MatchScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  private MatchScoreBinding(@NonNull ConstraintLayout root, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ImageView imageA, @NonNull ImageView imageB,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView textD) {
    this.root = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.imageA = imageA;
    this.imageB = imageB;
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
  public static MatchScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before every lookup so the error path reports exactly the missing child. For
    // example, if both dividers and both images exist but textA does not, id is matchResUpperK0
    // and the remaining three text lookups are skipped.
    missingId: {
      id = MatchResIds.matchResLowerD;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerP;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperN;
      // The generic lookup casts to the declared type at assignment. A child with this id that is
      // not an ImageView therefore raises a ClassCastException instead of the missing-view error.
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperO;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperK0;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperL0;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerD1;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerW1;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found.
      return new MatchScoreBinding((ConstraintLayout) rootView, topDivider, bottomDivider, imageA,
          imageB, textA, textB, textC, textD);
    }
    // Reached only by a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
