/*
 * Wraps a view that is itself a TextView; bind does no child lookup, only a null check and a cast.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * ViewBinding for a layout whose root is a single text view
 */
public final class SubtitleBinding implements ViewBinding {
  private final TextView root;

  private SubtitleBinding(TextView root) {
    this.root = root;
  }

  @Override
  public @NonNull TextView getRoot() {
    return root;
  }

  public static SubtitleBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter, before the cast is tried.
    Objects.requireNonNull(rootView, "rootView");
    return new SubtitleBinding((TextView) rootView);
  }
}
