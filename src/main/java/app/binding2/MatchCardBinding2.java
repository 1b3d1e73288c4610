/*
 * Inflates or binds the match card layout: a ConstraintLayout with a divider, five ImageViews, a
 * LeagueGothicRegularTextView and a TextView. Both inflate overloads build the view tree from
 * LayoutIds.matchCard and then delegate to bind. bind looks up each child by id in order and
 * either returns a complete binding or throws, naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.LayoutIds;
import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LeagueGothicRegularTextView leagueName;

  @NonNull
  public final TextView statusText;

  private MatchCardBinding2(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull LeagueGothicRegularTextView leagueName, @NonNull TextView statusText) {
    this.root = root;
    this.divider = divider;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.leagueName = leagueName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MatchCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // that parent. It also makes inflate return the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(LayoutIds.matchCard, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCardBinding2 bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, and id is updated before each one so the error path
    // can name the one that failed. For example, if divider and imageOne are found but imageTwo is
    // not, the block exits with id equal to matchResUpperN.
    missingId: {
      id = MatchResIds.matchResLowerD;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperG;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperN;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperO;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperP;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperQ;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperS0;
      LeagueGothicRegularTextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperZ0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only once all eight children have been found.
      return new MatchCardBinding2((ConstraintLayout) rootView, divider, imageOne, imageTwo,
          imageThree, imageFour, imageFive, leagueName, statusText);
    }
    // getResourceName maps the integer id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
