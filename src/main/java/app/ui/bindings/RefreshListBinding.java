/*
 * Binds a CoordinatorLayout-rooted screen holding an app bar, a progress bar, a list inside a
 * swipe-to-refresh layout and an empty-state text. bind first wraps the app bar in its nested
 * binding, then casts the root and looks up the remaining four views. Only when all are non-null
 * does it build the instance, with the root also serving as contentLayout. Otherwise it throws,
 * naming the ID that failed.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.rows.DualRowBinding;
import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with a list inside a swipe-to-refresh layout
 */
public final class RefreshListBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final DualRowBinding appBar;

  /**
   * Same object as root; no lookup fills it.
   */
  public final CoordinatorLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Looked up last, so a layout missing both the list and this text reports the list.
   */
  public final TextView emptyText;

  private RefreshListBinding(
      CoordinatorLayout root,
      DualRowBinding appBar,
      CoordinatorLayout contentLayout,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      TextView emptyText
  ) {
    this.root = root;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return root;
  }

  public static RefreshListBinding bind(@NonNull View rootView) {
    int id = NotificationIds.appBar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      DualRowBinding dualRowBinding = DualRowBinding.bind(appBar);
      // The root is cast right after the app bar is wrapped and before any other lookup. A wrong
      // root type therefore fails ahead of the missing-view checks for the remaining four views.
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      id = NotificationIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = NotificationIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = NotificationIds.refreshLayout;
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout != null) {
            id = NotificationIds.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
              return new RefreshListBinding(root, dualRowBinding, root, progressBar, recyclerView, refreshLayout, emptyText
                      );
            }
          }
        }
      }
    }
    // id names the first of the five lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
