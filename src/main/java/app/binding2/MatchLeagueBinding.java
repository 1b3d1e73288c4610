/*
 * Binds a ConstraintLayout row with a divider, an icon, a TextView title and a
 * LeagueGothicRegularTextView. Its first three lookups use the same ids in the same order as
 * MatchInfoRowBinding, and the fourth uses matchResLowerN1. bind returns a full binding or throws,
 * naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LeagueGothicRegularTextView league;

  private MatchLeagueBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView title,
      @NonNull LeagueGothicRegularTextView league) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.league = league;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchLeagueBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path reports the right one. If only the
    // league view is missing, the message names the resource behind matchResLowerN1.
    missingId: {
      id = MatchResIds.matchResLowerP;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperG;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = MatchResIds.matchResUpperI0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = MatchResIds.matchResLowerN1;
      LeagueGothicRegularTextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      // The root is cast last, after all four children are confirmed present.
      return new MatchLeagueBinding((ConstraintLayout) rootView, divider, icon, title, league);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
