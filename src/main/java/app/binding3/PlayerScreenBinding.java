/*
 * Binds a whole player screen whose root is a SwipeRefreshLayout: images, an app bar with
 * collapsing toolbar, tabs, a ViewPager, many text views and a nested DualRowBinding. bind walks
 * the ids in a fixed order and builds the nested binding as soon as its view is found. It takes
 * refreshLayout from the root itself rather than by id. The first id without a view ends the
 * labeled block and is reported through a NullPointerException with its resource name. Otherwise
 * all 22 parts and the root go to the constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import etalon.sports.ru.player.IdRes;
import etalon.sports.ru.player.other.TopCropImageView;
import app.ui.rows.DualRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Built by DualRowBinding.bind from the view found under IdRes.any_team_card, so its contents
   * come from that subtree.
   */
  @NonNull
  public final DualRowBinding includedBinding;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TopCropImageView photo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView; bind reuses the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  /**
   * The view with IdRes.name must be a LeagueGothicRegularTextView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LeagueGothicRegularTextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ViewPager viewPager;

  private PlayerScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DualRowBinding includedBinding, @NonNull Guideline guideline,
      @NonNull TopCropImageView photo, @NonNull ImageView coverImage, @NonNull ImageView logoImage,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull LeagueGothicRegularTextView nameText, @NonNull TextView scoreText,
      @NonNull TextView statusText, @NonNull TextView infoText, @NonNull TextView detailText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.guideline = guideline;
    this.photo = photo;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // any_team_card is checked first, so its absence is reported before any other missing view.
      id = IdRes.any_team_card;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if a later id is missing, the nested binding is
      // already built and then dropped with the exception. Anything DualRowBinding.bind throws
      // also ends this method, before guideline is searched.
      DualRowBinding binding_includedBinding = DualRowBinding.bind(includedBinding);

      id = IdRes.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.photo;
      TopCropImageView photo = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // coverImage comes from background_image. The ids that follow, such as logo_image, subtitle,
      // date and score, are also used by the smaller bindings in this package; here they are
      // searched under the screen root.
      id = IdRes.background_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = IdRes.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = IdRes.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = IdRes.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = IdRes.content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // headerLayout is found under IdRes.linear, while contentLayout above came from
      // IdRes.content.
      id = IdRes.linear;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself fills refreshLayout, with no id or null check. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after ten lookups have already run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = IdRes.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = IdRes.name;
      LeagueGothicRegularTextView nameText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdRes.score;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = IdRes.status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // infoText is taken from text_user_info, and detailText below from text_user_sir_name.
      id = IdRes.text_user_info;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = IdRes.text_user_sir_name;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // viewpager is the last id checked, so it is named in the error only when every earlier view
      // was found.
      id = IdRes.viewpager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so refreshLayout and rootView end up
      // as the same object.
      return new PlayerScreenBinding((SwipeRefreshLayout) rootView, binding_includedBinding,
          guideline, photo, coverImage, logoImage, appBar, collapsingToolbar, contentLayout,
          headerLayout, container, refreshLayout, tabs, toolbar, titleText, subtitleText, dateText,
          nameText, scoreText, statusText, infoText, detailText, viewPager);
    }
    // This is only reached through a break, so id holds the one lookup that failed. For example,
    // with everything present except tabs, the message ends with the resource name of the tabs id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding root type to SwipeRefreshLayout, returning the view passed to bind.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
