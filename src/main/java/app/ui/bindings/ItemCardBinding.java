/*
 * Binds a ConstraintLayout-rooted row to its icon, title and subtitle views. bind finds the three
 * by ID in that order and casts the root only inside the final constructor call, so the cast runs
 * after all three lookups pass. A missing view instead raises an exception naming its ID.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with an icon, a title and a subtitle
 */
public final class ItemCardBinding implements ViewBinding {
  /**
   * Not looked up; it is rootView itself, cast in bind.
   */
  private final ConstraintLayout root;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  private ItemCardBinding(
      ConstraintLayout root,
      ImageView icon,
      TextView titleView,
      TextView subtitleView
  ) {
    this.root = root;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static ItemCardBinding bind(@NonNull View rootView) {
    // If the icon is missing, id is still NotificationIds.icon when the error message is built, so
    // the message names the icon resource.
    int id = NotificationIds.icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = NotificationIds.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = NotificationIds.subtitleView;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
          return new ItemCardBinding((ConstraintLayout) rootView, icon, titleView, subtitleView
                  );
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
