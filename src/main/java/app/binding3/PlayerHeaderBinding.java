/*
 * Binds a header layout rooted in a ConstraintLayout to two dividers, a text view and a
 * LeagueGothicRegularTextView, and exposes the root a second time as content. bind searches
 * children in a fixed order and throws a NullPointerException with the resource name of the first
 * id not found. Instances are therefore only built when all views are present.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LeagueGothicRegularTextView scoreText;

  private PlayerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ConstraintLayout content, @NonNull TextView dateText,
      @NonNull LeagueGothicRegularTextView scoreText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.dateText = dateText;
    this.scoreText = scoreText;
  }

  @NonNull
  public static PlayerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IdRes.divider_middle;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // There is no lookup and no null check here, since the root itself is used. A root of
      // another type throws ClassCastException after the two divider lookups have already run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = IdRes.playerNumber;
      // dateText holds the view with id playerNumber, and scoreText below holds the one with id
      // playerPosition.
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = IdRes.playerPosition;
      LeagueGothicRegularTextView scoreText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new PlayerHeaderBinding((ConstraintLayout) rootView, topDivider, bottomDivider, content,
          dateText, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
