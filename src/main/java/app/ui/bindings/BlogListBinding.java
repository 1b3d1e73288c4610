/*
 * Holds direct references to the child views of an inflated layout whose root is a
 * CoordinatorLayout, so callers reach them without repeated lookups. The static bind method looks
 * up each required child by ID in a fixed order. It wraps the app bar, header and footer views in
 * their own nested bindings before moving on, and calls the private constructor only at the end.
 * If any lookup returns null, the chain stops and an exception names the last ID tried, so a built
 * instance never holds a null view.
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
import etalon.sports.ru.blogs.other.ProgressBlockView;
import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with a header, a footer and a list inside a swipe-to-refresh layout
 */
public final class BlogListBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object is also exposed as contentLayout.
   */
  private final CoordinatorLayout root;

  public final DualRowBinding appBar;

  public final SubtitleBinding header;

  public final TitleBinding footer;

  public final CoordinatorLayout contentLayout;

  public final ProgressBar progressBar;

  public final ProgressBlockView progressBlock;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private BlogListBinding(
      CoordinatorLayout root,
      DualRowBinding appBar,
      SubtitleBinding header,
      TitleBinding footer,
      CoordinatorLayout contentLayout,
      ProgressBar progressBar,
      ProgressBlockView progressBlock,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout
  ) {
    this.root = root;
    this.appBar = appBar;
    this.header = header;
    this.footer = footer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.progressBlock = progressBlock;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return root;
  }

  public static BlogListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the ID that was not found.
    // For example, with the header missing, the message names the header resource.
    int id = NotificationIds.appBar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      DualRowBinding dualRowBinding = DualRowBinding.bind(appBar);
      id = NotificationIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header != null) {
        SubtitleBinding subtitleBinding = SubtitleBinding.bind(header);
        id = NotificationIds.footer;
        View footer = ViewBindings.findChildViewById(rootView, id);
        if (footer != null) {
          TitleBinding titleBinding = TitleBinding.bind(footer);
          // The cast runs only after the app bar, header and footer are found, so a root of
          // another type throws ClassCastException only once those three lookups pass.
          CoordinatorLayout root = (CoordinatorLayout) rootView;
          id = NotificationIds.progressBar;
          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            id = NotificationIds.progressBlock;
            ProgressBlockView progressBlock = (ProgressBlockView) ViewBindings.findChildViewById(rootView, id);
            if (progressBlock != null) {
              id = NotificationIds.contentRecyclerView;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
              if (recyclerView != null) {
                id = NotificationIds.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                  // root is passed twice, filling both the root and contentLayout fields.
                  return new BlogListBinding(root, dualRowBinding, subtitleBinding, titleBinding, root, progressBar, progressBlock, recyclerView, refreshLayout
                          );
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; the numeric ID is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
