/*
 * Binds a ConstraintLayout with two ImageViews, three CircleProgressbar views and four TextViews.
 * bind searches for the nine children by id in field order and leaves the labeled block on the
 * first null, throwing a NullPointerException that carries that id's resource name. When all nine
 * are found, it casts the root and builds the binding with every field non-null.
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
import etalon.sports.ru.other.CircleProgressbar;

public final class MatchProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final CircleProgressbar progress1;

  @NonNull
  public final CircleProgressbar progress2;

  @NonNull
  public final CircleProgressbar progress3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  private MatchProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull CircleProgressbar progress1,
      @NonNull CircleProgressbar progress2, @NonNull CircleProgressbar progress3,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4) {
    this.root = root;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned ahead of each lookup, so it always holds the id being searched when the
    // break happens. For example, with both icons and the first two progress views present but the
    // third absent, id is matchResLowerL0 and none of the four labels are searched for.
    missingId: {
      id = MatchResIds.matchResUpperE;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperK;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerH0;
      // findChildViewById returns its result typed to the variable. A view with this id that is
      // not a CircleProgressbar therefore fails with a ClassCastException here, not with the
      // missing-view error.
      CircleProgressbar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerK0;
      CircleProgressbar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerL0;
      CircleProgressbar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperE0;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperT0;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperA1;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperB1;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The root is cast last, so it is checked only once all nine children exist.
      return new MatchProgressBinding((ConstraintLayout) rootView, icon1, icon2, progress1,
          progress2, progress3, label1, label2, label3, label4);
    }
    // Reached only by a break; getResourceName converts the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
