/*
 * Binds a layout whose root is a ConstraintLayout to its KropView, progress bar and toolbar. bind
 * looks each one up by ID and casts the root partway through. It builds the instance only when all
 * three are found, and otherwise throws with the missing ID in the message.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avito.android.krop.KropView;

import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with a crop view, a progress bar and a toolbar
 */
public final class CropScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final KropView cropView;

  /**
   * Set to the same object as root.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  private CropScreenBinding(
      ConstraintLayout root,
      KropView cropView,
      ConstraintLayout contentLayout,
      ProgressBar progressBar,
      Toolbar toolbar
  ) {
    this.root = root;
    this.cropView = cropView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static CropScreenBinding bind(@NonNull View rootView) {
    int id = NotificationIds.cropView;
    // The crop view is looked up before the root is cast, so a missing crop view is reported even
    // when the root has the wrong type.
    KropView cropView = (KropView) ViewBindings.findChildViewById(rootView, id);
    if (cropView != null) {
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The progress bar is found by the cropProgressBar ID, not the progressBar ID the list
      // layouts use.
      id = NotificationIds.cropProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = NotificationIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          return new CropScreenBinding(root, cropView, root, progressBar, toolbar);
        }
      }
    }
    // id still holds whichever of the three IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
