package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.player.IdRes;
import w.a_2;
import w.b_2;

/**
 * Typed references to the views of a player info row rooted in a ConstraintLayout. Instances are
 * created only through bind().
 */
public final class PlayerInfoBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView extraText;

  private PlayerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.extraText = extraText;
  }

  @NonNull
  public static PlayerInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error below names the ID that failed.
    int id;
    missingId: {
      id = IdRes.avatar_image;
      ImageView avatarImage = (ImageView) b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Looked up with IdRes.logo_image, the same ID constant PlayerScreenBinding uses for
      // logoImage.
      id = IdRes.logo_image;
      ImageView badgeImage = (ImageView) b_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.caption;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.value;
      TextView valueText = (TextView) b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Uses IdRes.text_user_sir_name, which PlayerScreenBinding also binds, as detailText.
      id = IdRes.text_user_sir_name;
      TextView labelText = (TextView) b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IdRes.extra_info;
      TextView extraText = (TextView) b_2.a(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new PlayerInfoBinding((ConstraintLayout) rootView, avatarImage, badgeImage, titleText,
          subtitleText, valueText, labelText, extraText);
    }
    // Reached only through a break, and id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
