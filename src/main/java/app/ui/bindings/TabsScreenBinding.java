/*
 * Binds a MotionLayout-rooted screen with a container, two plain views, a tab container, a tab bar
 * wrapped in a nested FullScreenBinding, a ViewPager, a TabLayout, a divider, a toolbar and a
 * title. bind looks these up one by one in that order and casts the root midway. It builds the
 * instance only when all ten lookups succeed, storing the root as both root and motionLayout. A
 * failed lookup ends in an exception naming the ID last tried.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a motion layout with tabs and a view pager
 */
public final class TabsScreenBinding implements ViewBinding {
  private final MotionLayout root;

  public final ConstraintLayout container;

  public final View firstView;

  public final View secondView;

  public final LinearLayout tabContainer;

  /**
   * Same object as root; no lookup fills it.
   */
  public final MotionLayout motionLayout;

  /**
   * Built by FullScreenBinding.bind from the view found under the tabBar ID.
   */
  public final FullScreenBinding tabBar;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final View divider;

  public final Toolbar toolbar;

  /**
   * Found by the screenTitle ID.
   */
  public final TextView titleView;

  private TabsScreenBinding(
      MotionLayout root,
      ConstraintLayout container,
      View firstView,
      View secondView,
      LinearLayout tabContainer,
      MotionLayout motionLayout,
      FullScreenBinding tabBar,
      ViewPager viewPager,
      TabLayout tabLayout,
      View divider,
      Toolbar toolbar,
      TextView titleView
  ) {
    this.root = root;
    this.container = container;
    this.firstView = firstView;
    this.secondView = secondView;
    this.tabContainer = tabContainer;
    this.motionLayout = motionLayout;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  public @NonNull MotionLayout getRoot() {
    return root;
  }

  public static TabsScreenBinding bind(@NonNull View rootView) {
    int id = NotificationIds.container;
    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = NotificationIds.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView != null) {
        id = NotificationIds.secondView;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView != null) {
          id = NotificationIds.tabContainer;
          LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (tabContainer != null) {
            // The cast happens only after four lookups succeed, so a root of another type throws
            // ClassCastException at this point.
            MotionLayout motionLayout = (MotionLayout) rootView;
            id = NotificationIds.tabBar;
            View tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar != null) {
              // The nested binding is made before the ViewPager lookup, so it runs ahead of the
              // remaining five lookups.
              FullScreenBinding tabBarBinding = FullScreenBinding.bind(tabBar);
              id = NotificationIds.viewPager;
              ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
              if (viewPager != null) {
                id = NotificationIds.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                  id = NotificationIds.divider;
                  View divider = ViewBindings.findChildViewById(rootView, id);
                  if (divider != null) {
                    id = NotificationIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                      id = NotificationIds.screenTitle;
                      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (titleView != null) {
                        // motionLayout is passed as both the first and sixth arguments, filling
                        // root and motionLayout.
                        return new TabsScreenBinding(motionLayout, container, firstView, secondView, tabContainer, motionLayout, tabBarBinding, viewPager, tabLayout, divider, toolbar, titleView
                                );
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // If, say, the divider is missing, id equals NotificationIds.divider here, and getResourceName
    // turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
