/*
 * Wraps an inflated card layout whose root is a ConstraintLayout, holding typed references to a
 * divider and two text views so callers can skip repeated lookups. The static bind method finds
 * each child by resource id and, at the first id with no view, throws a NullPointerException
 * naming it. The private constructor is called only after every lookup succeeds, so each public
 * field is non-null on any instance.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private PlayerCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when a lookup returns null the code after
      // the labeled block reports exactly that id. With divider present but subtitle absent, the
      // message names the subtitle id.
      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.date;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new PlayerCardBinding((ConstraintLayout) rootView, divider, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
