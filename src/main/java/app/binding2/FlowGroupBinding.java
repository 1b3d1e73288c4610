/*
 * Binds a ConstraintLayout that holds two Flow helpers, two LinearLayouts and a divider view. bind
 * looks up each child by id in a fixed order and passes them to the private constructor. It either
 * returns a binding with every field non-null or throws, so no half-filled instance exists.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

public final class FlowGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final LinearLayout containerBottom;

  private FlowGroupBinding(@NonNull ConstraintLayout root, @NonNull Flow flowTop,
      @NonNull LinearLayout containerTop, @NonNull View divider, @NonNull Flow flowBottom,
      @NonNull LinearLayout containerBottom) {
    this.root = root;
    this.flowTop = flowTop;
    this.containerTop = containerTop;
    this.divider = divider;
    this.flowBottom = flowBottom;
    this.containerBottom = containerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is assigned
    // before each lookup, so on leaving the block it still holds the id of the first child that
    // was not found. For example, if both top views are found but the divider is not, id equals
    // matchResLowerP and the message names that resource.
    missingId: {
      id = MatchResIds.matchResLowerB;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerC;
      LinearLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerP;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperB;
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperC;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A missing child is therefore
      // reported before a wrong root type could raise a ClassCastException.
      return new FlowGroupBinding((ConstraintLayout) rootView, flowTop, containerTop, divider,
          flowBottom, containerBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
