/*
 * Binds a stats row rooted in a ConstraintLayout to a divider, three LeagueGothicRegularTextView
 * fields and one plain TextView. bind searches statsDivider, rankText, pointsText, winsText and
 * lossesText in that order. The first that is not found is named in a thrown NullPointerException.
 * Only when all five exist does bind call the constructor, so no field is left null.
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

public final class PlayerStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LeagueGothicRegularTextView rankText;

  @NonNull
  public final LeagueGothicRegularTextView pointsText;

  @NonNull
  public final LeagueGothicRegularTextView winsText;

  /**
   * Declared as TextView, unlike the three fields above, so the view under lossesText only needs
   * to be a TextView or subclass.
   */
  @NonNull
  public final TextView lossesText;

  private PlayerStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LeagueGothicRegularTextView rankText,
      @NonNull LeagueGothicRegularTextView pointsText,
      @NonNull LeagueGothicRegularTextView winsText, @NonNull TextView lossesText) {
    this.rootView = rootView;
    this.divider = divider;
    this.rankText = rankText;
    this.pointsText = pointsText;
    this.winsText = winsText;
    this.lossesText = lossesText;
  }

  @NonNull
  public static PlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.statsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.rankText;
      // The cast runs before the null check. A null result passes the cast and is caught below,
      // but a plain TextView under this id throws ClassCastException instead.
      LeagueGothicRegularTextView rankText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = IdRes.pointsText;
      LeagueGothicRegularTextView pointsText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = IdRes.winsText;
      LeagueGothicRegularTextView winsText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (winsText == null) {
        break missingId;
      }

      id = IdRes.lossesText;
      TextView lossesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lossesText == null) {
        break missingId;
      }

      return new PlayerStatsBinding((ConstraintLayout) rootView, divider, rankText, pointsText,
          winsText, lossesText);
    }
    // For example, if rankText and pointsText exist but winsText does not, id holds IdRes.winsText
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
