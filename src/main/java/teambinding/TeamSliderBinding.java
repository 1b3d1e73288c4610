/*
 * Binds a slider section whose root is a ConstraintLayout: a title, a page indicator and a
 * standard ViewPager. Only bind creates it, from a view inflated elsewhere.
 */
package teambinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.team.TeamIds;

public final class TeamSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final PageIndicatorView pageIndicator;

  public final ViewPager pager;

  private TeamSliderBinding(ConstraintLayout rootView, TextView title,
      PageIndicatorView pageIndicator, ViewPager pager) {
    this.rootView = rootView;
    this.title = title;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches title, indicator and pager in order; each view found is cast to its field type, so a
   * wrong class under a matching id throws ClassCastException.
   */
  public static TeamSliderBinding bind(View rootView) {
    int id;
    // A failed lookup falls out of this block with id still set to the view just searched for.
    missingId: {
      id = TeamIds.sliderTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = TeamIds.sliderIndicator;
        PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator != null) {
          id = TeamIds.sliderPager;
          ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
          if (pager != null) {
            // The root type is checked only by this cast.
            return new TeamSliderBinding((ConstraintLayout) rootView, title, pageIndicator, pager);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
