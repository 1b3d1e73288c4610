/*
 * Binds a footer layout rooted in a LinearLayout, exposing a divider and a
 * LeagueGothicRegularTextView. bind looks both up by id and throws a NullPointerException naming
 * the missing id, so a returned binding always has both fields set.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.IdRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LeagueGothicRegularTextView footerText;

  private PlayerFooterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LeagueGothicRegularTextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerText = footerText;
  }

  @NonNull
  public static PlayerFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.footer_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.srt;
      // The cast assumes the view under IdRes.srt is a LeagueGothicRegularTextView. Any other type
      // throws ClassCastException here rather than at first use.
      LeagueGothicRegularTextView footerText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after both children were found.
      return new PlayerFooterBinding((LinearLayout) rootView, divider, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
