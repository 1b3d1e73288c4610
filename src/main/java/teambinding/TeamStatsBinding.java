/*
 * Binds a stats card whose root is a FrameLayout holding a ConstraintLayout content area, an image
 * with an overlay view, and title, subtitle and footer text. inflate builds the card from its
 * layout and binds it, while bind wraps a card inflated elsewhere. Either way all six children
 * must be present or construction throws.
 */
package teambinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;
import etalon.sports.ru.team.TeamLayouts;

public final class TeamStatsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout content;

  public final ImageView image;

  public final View overlay;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footer;

  private TeamStatsBinding(FrameLayout rootView, ConstraintLayout content,
      ImageView image, View overlay, TextView title, TextView subtitle,
      TextView footer) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.overlay = overlay;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeamStatsBinding inflate(LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  public static TeamStatsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(TeamLayouts.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the root already added to
    // the parent.
    return bind(root);
  }

  public static TeamStatsBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so that leaving this block early leaves the failing view's
    // id for the message below.
    missingId: {
      id = TeamIds.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        id = TeamIds.statsImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = TeamIds.overlay;
          View overlay = ViewBindings.findChildViewById(rootView, id);
          if (overlay != null) {
            id = TeamIds.statsTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              id = TeamIds.statsSubtitle;
              TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (subtitle != null) {
                id = TeamIds.footer;
                TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                  // A root that is not a FrameLayout throws ClassCastException here rather than
                  // the missing-view error.
                  return new TeamStatsBinding((FrameLayout) rootView, content, image, overlay,
                      title, subtitle, footer);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
