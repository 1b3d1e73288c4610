/*
 * Binds a rating block rooted in a ConstraintLayout to a divider, two CircleProgressbar views and
 * two LeagueGothicRegularTextView values, split into home and away pairs. bind resolves divider,
 * homeProgressbar, awayProgressbar, homeValue and awayValue in that order. It stops at the first
 * one not found and throws a NullPointerException with its resource name. Only a complete set
 * reaches the private constructor, so callers can use every field without null checks.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.CircleProgressbar;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleProgressbar homeProgress;

  @NonNull
  public final CircleProgressbar awayProgress;

  @NonNull
  public final LeagueGothicRegularTextView homeValueText;

  @NonNull
  public final LeagueGothicRegularTextView awayValueText;

  private PlayerRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CircleProgressbar homeProgress, @NonNull CircleProgressbar awayProgress,
      @NonNull LeagueGothicRegularTextView homeValueText,
      @NonNull LeagueGothicRegularTextView awayValueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.homeProgress = homeProgress;
    this.awayProgress = awayProgress;
    this.homeValueText = homeValueText;
    this.awayValueText = awayValueText;
  }

  @NonNull
  public static PlayerRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: with both progress bars missing, the message names
      // homeProgressbar, since it is checked first and the block exits there.
      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.homeProgressbar;
      // The cast requires the view under homeProgressbar to be a CircleProgressbar. A plain view
      // with that id throws ClassCastException, which bind does not catch.
      CircleProgressbar homeProgress = (CircleProgressbar) ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = IdRes.awayProgressbar;
      CircleProgressbar awayProgress = (CircleProgressbar) ViewBindings.findChildViewById(rootView, id);
      if (awayProgress == null) {
        break missingId;
      }

      id = IdRes.homeValue;
      LeagueGothicRegularTextView homeValueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeValueText == null) {
        break missingId;
      }

      id = IdRes.awayValue;
      LeagueGothicRegularTextView awayValueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (awayValueText == null) {
        break missingId;
      }

      return new PlayerRatingBinding((ConstraintLayout) rootView, divider, homeProgress,
          awayProgress, homeValueText, awayValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
