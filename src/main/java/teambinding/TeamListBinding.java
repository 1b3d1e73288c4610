/*
 * Binds a list screen whose root is a ConstraintLayout: an included header row, a progress bar, a
 * RecyclerView and a SwipeRefreshLayout. bind checks each in order and throws, naming the
 * resource, at the first one missing.
 */
package teambinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.rows.DualRowBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;

public final class TeamListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DualRowBinding headerBinding;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  private TeamListBinding(ConstraintLayout rootView,
      DualRowBinding headerBinding, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * This class has no inflate, so the caller must supply a view already inflated from the matching
   * layout.
   */
  public static TeamListBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so on a miss the labelled break leaves id pointing at
    // the absent view.
    missingId: {
      id = TeamIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding != null) {
        // The header is found as a plain View and wrapped in its own DualRowBinding, which is
        // created even if a later lookup then fails.
        DualRowBinding binding_headerBinding = DualRowBinding.bind(headerBinding);
        id = TeamIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = TeamIds.recyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = TeamIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
              // The root is cast here; any other root type throws ClassCastException.
              return new TeamListBinding((ConstraintLayout) rootView, binding_headerBinding,
                  progressBar, recyclerView, swipeRefresh);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
