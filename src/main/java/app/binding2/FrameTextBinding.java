/*
 * Binds a FrameLayout root that holds two TextViews found by id. bind searches for them in order
 * and throws on the first one that is absent; otherwise it builds the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textBottom;

  private FrameTextBinding(@NonNull FrameLayout root, @NonNull TextView textTop,
      @NonNull TextView textBottom) {
    this.root = root;
    this.textTop = textTop;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path below can name whichever id was missing. If
    // textTop is absent, textBottom is never searched for.
    missingId: {
      id = MatchResIds.matchResUpperJ0;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerT1;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so missing children are reported ahead of a wrong
      // root type.
      return new FrameTextBinding((FrameLayout) rootView, textTop, textBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
