/*
 * Binds an already-inflated gallery layout whose root is a ConstraintLayout, exposing its title,
 * divider, page indicator, infinite-cycle pager and counter as fields. bind is the only way to
 * create an instance and either returns a binding with every view found or throws.
 */
package teambinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rd.PageIndicatorView;

import etalon.sports.ru.other.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;

public final class TeamGalleryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final View divider;

  public final PageIndicatorView pageIndicator;

  public final HorizontalInfiniteCycleViewPager pager;

  public final TextView counter;

  private TeamGalleryBinding(ConstraintLayout rootView, TextView title,
      View divider, PageIndicatorView pageIndicator,
      HorizontalInfiniteCycleViewPager pager, TextView counter) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.counter = counter;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order, each cast to its declared type; a root that is not a
   * ConstraintLayout fails with ClassCastException at construction.
   */
  public static TeamGalleryBinding bind(View rootView) {
    int id;
    // Before each lookup id is set to that view's id, so the first null lookup breaks out of this
    // block with id naming the missing view.
    missingId: {
      id = TeamIds.galleryTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = TeamIds.galleryDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
          id = TeamIds.galleryIndicator;
          PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
          if (pageIndicator != null) {
            id = TeamIds.galleryPager;
            HorizontalInfiniteCycleViewPager pager =
                (HorizontalInfiniteCycleViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
              id = TeamIds.counter;
              TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (counter != null) {
                return new TeamGalleryBinding((ConstraintLayout) rootView, title, divider,
                    pageIndicator, pager, counter);
              }
            }
          }
        }
      }
    }
    // The id is turned into its resource name for the message, e.g. a missing pager reports the
    // name of the pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
