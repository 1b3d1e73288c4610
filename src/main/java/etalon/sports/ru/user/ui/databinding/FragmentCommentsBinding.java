/*
 * Binds an already inflated comment-history layout: bind does every view lookup once, and the
 * fields keep those views for the binding's lifetime.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import etalon.sports.ru.user.ui.R;

/**
 * ViewBinding for the comment history tab (layout fragment_user_comments): the list under
 * pull-to-refresh, its progress, the empty text and the error container.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  public final FrameLayout layoutRoot;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;
  public final ProgressBar progress;
  public final TextView txtEmptyTextComments;
  public final LayoutError layoutError;

  private FragmentCommentsBinding(View root) {
    // The root must be a FrameLayout; bind on any other view fails with ClassCastException.
    layoutRoot = (FrameLayout) root;
    swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
    recyclerView = root.findViewById(R.id.recyclerView);
    progress = root.findViewById(R.id.progress);
    txtEmptyTextComments = root.findViewById(R.id.txtEmptyTextComments);
    // findViewById's generic result is cast to the FrameLayout that the LayoutError constructor
    // takes, so a different view type under R.id.layoutError fails right here.
    layoutError = new LayoutError(root.findViewById(R.id.layoutError));
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return layoutRoot;
  }

  /**
   * Does no inflation; the caller passes the view that has already been inflated.
   */
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    return new FragmentCommentsBinding(rootView);
  }

  /** The container the error view fills. */
  public static final class LayoutError {
    public final FrameLayout root;

    /**
     * Package-private, so only this binding creates the wrapper.
     */
    LayoutError(FrameLayout root) {
      this.root = root;
    }
  }
}
