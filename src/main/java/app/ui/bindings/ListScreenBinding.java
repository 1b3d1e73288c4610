/*
 * Binds a ConstraintLayout-rooted list screen: an app bar wrapped in its own DualRowBinding, an
 * empty view, a progress bar, a list and a toolbar. bind looks them up in that order and builds
 * the instance only once all five are found, reusing the root as contentLayout. A missing view
 * ends the chain with an exception naming its ID.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.rows.DualRowBinding;
import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with an app bar, a list, a progress bar and a toolbar
 */
public final class ListScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Built from the found app bar view by DualRowBinding.bind before any later lookup runs.
   */
  public final DualRowBinding appBar;

  public final View emptyView;

  /**
   * Same object as root.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ListScreenBinding(
      ConstraintLayout root,
      DualRowBinding appBar,
      View emptyView,
      ConstraintLayout contentLayout,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      Toolbar toolbar
  ) {
    this.root = root;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static ListScreenBinding bind(@NonNull View rootView) {
    int id = NotificationIds.appBar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      DualRowBinding dualRowBinding = DualRowBinding.bind(appBar);
      id = NotificationIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView != null) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = NotificationIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          // Uses the recyclerView ID, while BlogListBinding and RefreshListHeaderBinding look up
          // their lists with contentRecyclerView.
          id = NotificationIds.recyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = NotificationIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
              return new ListScreenBinding(root, dualRowBinding, emptyView, root, progressBar, recyclerView, toolbar);
            }
          }
        }
      }
    }
    // id holds the last ID tried. For example, with the toolbar missing, the message names the
    // toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
