/*
 * Binds a FrameLayout root and one child view looked up by id. The root is exposed twice, as root
 * and as container, and both always reference the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View content;

  private FrameContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull View content) {
    this.root = root;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in the other bindings here, this cast runs before the lookup. A root that is not a
      // FrameLayout therefore fails with a ClassCastException before the child is searched for.
      FrameLayout container = (FrameLayout) rootView;

      id = MatchResIds.matchResLowerP;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FrameContainerBinding((FrameLayout) rootView, container, content);
    }
    // Reached only when the content lookup returned null, so id is always matchResLowerP at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
