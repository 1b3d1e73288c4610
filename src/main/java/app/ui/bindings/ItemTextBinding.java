/*
 * Binds a ConstraintLayout-rooted row to one icon and one text view, and builds the instance only
 * when both are found under the root.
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
 * ViewBinding for a layout with an icon and one text
 */
public final class ItemTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView icon;

  public final TextView textView;

  private ItemTextBinding(
      ConstraintLayout root,
      ImageView icon,
      TextView textView
  ) {
    this.root = root;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static ItemTextBinding bind(@NonNull View rootView) {
    // The icon is taken from the thirdIcon ID, the same ID FormScreenBinding uses for its third
    // icon.
    int id = NotificationIds.thirdIcon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      // The text view is taken from the label3 ID.
      id = NotificationIds.label3;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        // The root cast runs only after both lookups succeed.
        return new ItemTextBinding((ConstraintLayout) rootView, icon, textView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
