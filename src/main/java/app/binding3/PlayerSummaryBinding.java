/*
 * Binds a player summary rooted in a ConstraintLayout to two dividers around a LinearLayout
 * container and five stat text views for goals, assists, matches, minutes and rating. bind
 * resolves eight ids, from divider_middle down to divider_bottom, and throws a
 * NullPointerException naming the first id it cannot find. Every public field is therefore
 * non-null on a returned binding, and getRoot hands back the root passed to bind.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dividerTop is filled from IdRes.divider_middle, and dividerBottom from IdRes.divider_bottom.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Found by its own id like the text views. bind does not check that the five stat views sit
   * inside it, only that they exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView goalsText;

  @NonNull
  public final TextView assistsText;

  @NonNull
  public final TextView matchesText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View dividerBottom;

  private PlayerSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull LinearLayout statsContainer, @NonNull TextView goalsText,
      @NonNull TextView assistsText, @NonNull TextView matchesText, @NonNull TextView minutesText,
      @NonNull TextView ratingText, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.statsContainer = statsContainer;
    this.goalsText = goalsText;
    this.assistsText = assistsText;
    this.matchesText = matchesText;
    this.minutesText = minutesText;
    this.ratingText = ratingText;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static PlayerSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.divider_middle;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = IdRes.playerStats;
      LinearLayout statsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      // The stat ids are checked in the order goals, assists, matches, time, rating. If two are
      // missing, the earlier one is reported and the later lookups never run.
      id = IdRes.statsGoals;
      TextView goalsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalsText == null) {
        break missingId;
      }

      id = IdRes.statsAsistances;
      TextView assistsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assistsText == null) {
        break missingId;
      }

      id = IdRes.statsMatches;
      TextView matchesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (matchesText == null) {
        break missingId;
      }

      id = IdRes.statsTime;
      TextView minutesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = IdRes.statsRatingValue;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = IdRes.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new PlayerSummaryBinding((ConstraintLayout) rootView, dividerTop, statsContainer,
          goalsText, assistsText, matchesText, minutesText, ratingText, dividerBottom);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message
    // identifies the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
