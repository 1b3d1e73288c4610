/*
 * Wraps a view that is itself a LinearLayout. bind casts it once and exposes it as both root and
 * container, so the two fields are the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  private LinearContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is "rootView". A view that
    // is not a LinearLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout container = (LinearLayout) rootView;
    return new LinearContainerBinding((LinearLayout) rootView, container);
  }

}
