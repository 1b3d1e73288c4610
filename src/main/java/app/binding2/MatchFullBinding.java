/*
 * Binds the largest of these layouts: a ConstraintLayout with two nested ConstraintLayouts, four
 * divider views, two ImageViews, a ProgressBar, three LeagueGothicRegularTextViews and four
 * TextViews. bind runs sixteen id lookups in field order and jumps to a single error path on the
 * first null. When all are found it builds the binding from them, with the root view itself
 * filling a seventeenth field, contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * This is not a looked-up child: bind assigns the root view here. contentLayout and getRoot()
   * therefore return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LeagueGothicRegularTextView scoreHome;

  @NonNull
  public final TextView scoreHomeText;

  @NonNull
  public final LeagueGothicRegularTextView scoreAway;

  @NonNull
  public final TextView scoreAwayText;

  @NonNull
  public final LeagueGothicRegularTextView minuteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView extraText;

  private MatchFullBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull LeagueGothicRegularTextView scoreHome,
      @NonNull TextView scoreHomeText, @NonNull LeagueGothicRegularTextView scoreAway,
      @NonNull TextView scoreAwayText, @NonNull LeagueGothicRegularTextView minuteText,
      @NonNull TextView statusText, @NonNull TextView extraText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.scoreHome = scoreHome;
    this.scoreHomeText = scoreHomeText;
    this.scoreAway = scoreAway;
    this.scoreAwayText = scoreAwayText;
    this.minuteText = minuteText;
    this.statusText = statusText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchFullBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the sixteen lookups, so when a lookup returns null and the
    // block is left, id names exactly that child. For example, if the first eight lookups succeed
    // and the progress bar is absent, id equals matchResLowerF0 and the last seven lookups never
    // run.
    missingId: {
      id = MatchResIds.matchResLowerN;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerO;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerP;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerX;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerY;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerZ;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperF;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperL;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups rather than at the end. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException only after the first eight children
      // are found, and before the progress bar is searched for.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = MatchResIds.matchResLowerF0;
      // findChildViewById returns its result typed to the receiving variable. A view with this id
      // that is not a ProgressBar therefore fails with a ClassCastException at this assignment,
      // not with the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerY0;
      LeagueGothicRegularTextView scoreHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreHome == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerZ0;
      TextView scoreHomeText = ViewBindings.findChildViewById(rootView, id);
      if (scoreHomeText == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperP0;
      LeagueGothicRegularTextView scoreAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreAway == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperQ0;
      TextView scoreAwayText = ViewBindings.findChildViewById(rootView, id);
      if (scoreAwayText == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerN1;
      LeagueGothicRegularTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerV1;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerY1;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. This cast cannot fail, since the
      // identical cast above already succeeded.
      return new MatchFullBinding((ConstraintLayout) rootView, headerLayout, bodyLayout, dividerOne,
          dividerTwo, dividerThree, dividerFour, imageOne, imageTwo, contentLayout, progressBar,
          scoreHome, scoreHomeText, scoreAway, scoreAwayText, minuteText, statusText, extraText);
    }
    // Reached only through a break, with id holding the first missing child's id. getResourceName
    // turns it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
