/*
 * Wraps a view that is itself a ConstraintLayout and has no child lookups. bind casts the given
 * view once and exposes it as both root and container, so the two fields always hold the same
 * object.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  private ConstraintContainerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintContainerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached. A view of any other type then fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ConstraintLayout container = (ConstraintLayout) rootView;
    return new ConstraintContainerBinding((ConstraintLayout) rootView, container);
  }

}
