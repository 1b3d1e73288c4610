/*
 * Binds a layout rooted in a ConstraintLayout to two text views: firstText from id srt1 and
 * secondText from id srt2. bind checks them in that order and throws a NullPointerException naming
 * the first id it cannot find, so both fields are set on every returned binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private PlayerNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static PlayerNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.srt1;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes.srt2;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new PlayerNameBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    // id still holds the value set just before the failed lookup. If srt1 is found but srt2 is
    // not, this resolves the srt2 resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
