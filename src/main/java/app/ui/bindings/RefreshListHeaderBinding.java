/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, a header, a progress bar and a list
 * inside a swipe-to-refresh layout. bind wraps both the app bar view and the header view with
 * DualRowBinding.bind, so the two nested bindings share a type, then looks up the remaining three
 * views. The instance is built only when all five IDs resolve; otherwise the exception names the
 * ID last tried.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.rows.DualRowBinding;
import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with a header and a list inside a swipe-to-refresh layout
 */
public final class RefreshListHeaderBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final DualRowBinding appBar;

  /**
   * Bound from the view with the header ID, though typed as the zero-view DualRowBinding.
   */
  public final DualRowBinding header;

  /**
   * Same object as root.
   */
  public final CoordinatorLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private RefreshListHeaderBinding(
      CoordinatorLayout root,
      DualRowBinding appBar,
      DualRowBinding header,
      CoordinatorLayout contentLayout,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout
  ) {
    this.root = root;
    this.appBar = appBar;
    this.header = header;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return root;
  }

  public static RefreshListHeaderBinding bind(@NonNull View rootView) {
    int id = NotificationIds.appBar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      DualRowBinding dualRowBinding = DualRowBinding.bind(appBar);
      id = NotificationIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header != null) {
        // This binding is stored in the header field.
        DualRowBinding footerBinding = DualRowBinding.bind(header);
        // The root cast comes after both nested bindings are built.
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        id = NotificationIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          // The list is found by the contentRecyclerView ID.
          id = NotificationIds.contentRecyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = NotificationIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
              return new RefreshListHeaderBinding(root, dualRowBinding, footerBinding, root, progressBar, recyclerView, refreshLayout
                      );
            }
          }
        }
      }
    }
    // For example, with the refresh layout missing, id equals NotificationIds.refreshLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
