/*
 * Shows a player profile: a collapsing header with club, position, birth date, images and three
 * headline stats, above a pager of tabs. The player arrives as a parcelable argument and is bound
 * to the header at once. After that, results observed from the profile view model replace the
 * stored player. loadPlayer requests a profile by id on retry and on pull-to-refresh. Tabs are
 * built only from the news view model's tag-empty result, which decides whether a news tab leads
 * the pager. Both observers share the stored player, the tab list and the zero-view holder.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.LoadCallbacks
import com.google.android.material.appbar.AppBarLayout
import design.R as DesignR
import etalon.sports.ru.LoadState
import etalon.sports.ru.Resource
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.enums.EntityType
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyAbsoluteSize
import etalon.sports.ru.extension.applyCustomTypeface
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.news.NewsTagViewModel
import etalon.sports.ru.player.R
import app.binding3.PlayerScreenBinding
import etalon.sports.ru.player.entity.PlayerEntity
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.DatabaseModule
import etalon.sports.ru.player.module.playerDiModule
import etalon.sports.ru.player.module.playerModule
import etalon.sports.ru.player.other.buildPlayerInfo
import etalon.sports.ru.player.other.formatLocalizedDate
import etalon.sports.ru.player.other.getClubCareer
import etalon.sports.ru.player.other.getTeamName
import app.player.PlayerPosition
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import zeroview.ZeroViewHolder

/**
 * Bundle key under which newInstance stores the model and onViewCreated reads it back.
 */
private const val PLAYER_MODEL = "arg_player_model"

class PlayerFragment : BaseFragment() {

  companion object {
    /**
     * Passing the model through arguments lets it be restored by the framework when the fragment
     * is recreated, unlike a constructor parameter.
     */
    fun newInstance(player: PlayerModel) = PlayerFragment().apply {
      arguments = Bundle().apply {
        putParcelable(PLAYER_MODEL, player)
      }
    }
  }

  private val playerViewModel: PlayerProfileViewModel by viewModel()

  private val newsViewModel: NewsTagViewModel by viewModel()

  /**
   * Lazy, so childFragmentManager is first read after the view exists; tab fragments then belong
   * to this fragment's child manager.
   */
  private val pagerAdapter by lazy { PlayerPagerAdapter(manager = childFragmentManager) }
  private val viewBinding by viewBinding<Fragment, PlayerScreenBinding> { fragment: Fragment ->
    PlayerScreenBinding.bind(fragment.requireView())
  }

  /**
   * Title and fragment pairs in display order, rebuilt by populateTabs; trackEvent indexes it with
   * the pager's current item, so the order must match the adapter's pages.
   */
  private val tabs = ArrayList<Pair<String, BaseFragment>>()
  /**
   * Starts as the argument model and is replaced on each successful load; retry, refresh and tab
   * building all read it.
   */
  private var player: PlayerModel? = null
  private lateinit var zeroViewHolder: ZeroViewHolder
  /**
   * Held so applyTitleCollapse can detach the previous listener before attaching a new one.
   */
  private var titleCollapseListener: AppBarLayout.OnOffsetChangedListener? = null

  override fun getLayoutRes() = R.layout.fragment_player_profile_away

  private fun loadPlayer(playerId: String) = playerViewModel.setPlayerId(playerId)

  override fun trackEvent(event: Map<String, Any>) {
    // The event is sent under the screen name of the visible tab, or under the profile's own
    // params while no tabs have been built.
    analytics.trackEvent(event, tabs.getOrNull(viewBinding.viewpager.currentItem)?.second?.getAnalyticsParams() ?: getAnalyticsParams())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(viewBinding) {
      toolbar.setNavigationOnClickListener { onBackClicked(v = it) }
      // Posted so it runs after layout; before that the toolbar height is 0 and the trigger would
      // be only the 10dp margin.
      toolbar.post { updateToolbarScrim(binding = this) }
      collapsingToolbar.isTitleEnabled = false

      // Null when the fragment was not made through newInstance; header binding and tab building
      // then do nothing, and reloads use an empty id.
      player = arguments?.getParcelable(PLAYER_MODEL)

      // The first callback retries with the current player's id, and the second reports the given
      // text as an error-notify event.
      zeroViewHolder = ZeroViewHolder(
          zeroLayout.root,
          { loadPlayer(player?.id.orEmpty()) },
          { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text)) }
      )

      // Read by the drag callback below; it becomes true only on a successful load that carries
      // data, so the header cannot be dragged while loading or while a full-screen error shows.
      var isScrollable = false
      // This cast holds only while the app bar's parent is a CoordinatorLayout; otherwise it
      // throws ClassCastException.
      val appBarLayoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
      val appBarLayoutBehavior = AppBarLayout.Behavior()
      appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) = isScrollable
      })

      appBarLayoutParams.behavior = appBarLayoutBehavior

      // Setup swipe refresh.
      swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), DesignR.color.blue))
      swipeRefresh.setOnRefreshListener { reloadPlayer() }

      // Null emissions are ignored.
      playerViewModel.getPlayer().observe(viewLifecycleOwner) { resource ->
        resource ?: return@observe
        when (resource.status) {
          LoadState.ERROR -> {
            setLoading(loading = false)
            // The full-screen error is used only before any tab exists; once tabs are shown, a
            // failed refresh keeps the content and just stops the refresh spinner.
            if (this@PlayerFragment.tabs.isEmpty()) {
              isScrollable = false
              handleLoadState(
                  resource = resource,
                  fullScreen = true
              )
            }
            swipeRefresh.isRefreshing = false
          }
          LoadState.LOADING -> {
            // During pull-to-refresh the swipe spinner already shows progress, so the progress
            // view is not shown and the pager stays visible.
            if (!swipeRefresh.isRefreshing) {
              isScrollable = false
              handleLoadState(resource = resource, fullScreen = false)
              setLoading(loading = true)
            }
          }
          LoadState.SUCCESS -> {
            setLoading(loading = false)
            swipeRefresh.isRefreshing = false

            resource.data?.let { data ->
              isScrollable = true
              handleLoadState(resource = resource, fullScreen = false)
              // The cast requires the resource to carry a PlayerEntity; the converted model
              // replaces the stored player so later reloads and tabs use fresh data.
              this@PlayerFragment.player = playerViewModel.toPlayerModel(data as PlayerEntity)
              bindPlayerHeader(player = this@PlayerFragment.player)
              // Tabs are not built here; they come from the tag-empty result observed below.
              logPlayerView(playerId = this@PlayerFragment.player?.id.orEmpty())
            }
          }
          else -> Unit
        }
      }

      newsViewModel.getTagEmpty().observe(viewLifecycleOwner) { resource -> handleFavoriteState(resource = resource) }

      with(pagerAdapter) {
        viewpager.adapter = this
        // With at most four tabs, a limit of five keeps every page alive while switching.
        viewpager.offscreenPageLimit = 5
        tabLayout.setupWithViewPager(viewpager)
      }

      // Binds the argument model before any load result arrives, so the header is filled
      // immediately.
      bindPlayerHeader(player)
      logPlayerView(playerId = player?.id.orEmpty())
    }
  }


  private fun reloadPlayer() = loadPlayer(playerId = player?.id.orEmpty())

  /**
   * Null resources are ignored; LOADING and other states change nothing here.
   */
  private fun handleFavoriteState(resource: Resource<out Any>?) {
    resource ?: return
    when (resource.status) {
      LoadState.ERROR -> {
        handleLoadState(
            resource = resource,
            fullScreen = false
        )
        // On error the tabs are built as if the tag were empty: the news tab is dropped, and the
        // other tabs remain.
        populateTabs(player = player, isEmpty = true)
      }
      LoadState.SUCCESS -> {
        setLoading(loading = false)
        handleLoadState(
            resource = resource,
            fullScreen = false
        )
        (resource.data as Boolean?)?.let { isEmpty ->
          bindPlayerHeader(player = player)
          populateTabs(player = player, isEmpty = isEmpty)
        }
      }
      else -> Unit
    }
  }

  /**
   * Clears and rebuilds the list on each call, in this order: news (unless empty), career,
   * summary, then matches for outfield players with recent matches. Example: a goalkeeper whose
   * tag has news gets news, career and summary.
   */
  private fun populateTabs(player: PlayerModel?, isEmpty: Boolean) {
    player?.let {
      tabs.clear()
      when {
        isEmpty -> Unit
        else -> addOverviewTab(tabs = tabs, player = player)
      }
      addCareerTab(tabs = tabs, player = player)

      addSummaryTab(tabs = tabs, player = player)
      if (player.position != PlayerPosition.GOALKEEPER && player.lastMatches.isNotEmpty()) {
        addMatchesTab(tabs = tabs, player = player)
      }
      pagerAdapter.setPages(tabs)
    }
  }

  private fun bindPlayerHeader(player: PlayerModel?) = viewBinding.run {
    player?.let {
      // When no club career is found, the club and team texts become null and the logo loads with
      // a null argument.
      val currentCareer = player.careers.getClubCareer()
      clubName.text = currentCareer?.name

      val careerInfo = player.buildPlayerInfo()
      // The same text serves as the toolbar title, which appears only when the header is fully
      // collapsed.
      applyTitleCollapse(careerInfo)
      this.careerInfo.text = careerInfo

      teamName.text = currentCareer?.team?.name
      // Used as an expression, this when must cover every PlayerPosition, so adding an enum value
      // breaks compilation here until it is handled.
      position.text = when (player.position) {
        PlayerPosition.GOALKEEPER -> getString(R.string.goalkeeper)
        PlayerPosition.DEFENDER -> getString(R.string.defender)
        PlayerPosition.MIDFIELDER -> getString(R.string.midfielder)
        PlayerPosition.FORWARD -> getString(R.string.forward)
        PlayerPosition.UNKNOWN -> getString(R.string.vacancy)
      }
      dateOfBirth.text = player.dateOfBirth.formatLocalizedDate()
      imgPlayer.loadCircleImageWithPlaceholder(
          player.avatar.url,
          R.drawable.zero1
      )
      imgTeamLogo.loadImage(currentCareer?.team?.getTeamName(RemoteConfigManager.isCommentsEnabled))
      // first() requires at least one nationality and throws NoSuchElementException on an empty
      // list.
      imgPlayerFlag.loadImage(player.nationality.first().flag.url)
      player.totalStat.let { stat ->
        matches.text = buildStatText(number = stat.matches, text = getString(R.string.profile_matches).lowercase(Locale("de")))
        // Goalkeepers show clean sheets and conceded average in the places where outfield players
        // show goals and assists.
        goals.text = when {
          player.position != PlayerPosition.GOALKEEPER -> buildStatText(number = stat.goals, text = getString(R.string.profile_info_previous_match_goals).lowercase(Locale("de")))
          else -> buildStatText(number = stat.cleanSheets, text = getString(R.string.player_clean_sheets).lowercase(Locale("de")))
        }
        assists.text = when {
          player.position != PlayerPosition.GOALKEEPER -> buildStatText(number = stat.assists, text = getString(R.string.profile_info_previous_match_assists).lowercase(Locale("de")))
          else -> buildStatText(number = stat.concededAvg, text = getString(R.string.player_conc_avg).lowercase(Locale("de")))
        }
      }
    }
  }

  /**
   * Builds a two-line span. The number is sized 40 and set in League Gothic, and the label below
   * it is sized 14. The styling calls are given the text they style; for 7 matches, "7" is large
   * and the label is small.
   */
  private fun buildStatText(number: Int, text: String): SpannableStringBuilder = SpannableStringBuilder().apply {
    append("$number")
    applyAbsoluteSize("$number", 40)
    applyCustomTypeface(requireContext(), "fonts/LeagueGothic-Regular.otf", "$number")
    appendNewline()
    append(text)
    applyAbsoluteSize(text, 14)
  }

  private fun setLoading(loading: Boolean) {
    with(viewBinding) {
      // The progress view and the pager are shown in turn, never both at once.
      progress.isVisible = loading
      viewpager.isGone = loading
    }
  }

  /**
   * The trigger is the toolbar height plus 10dp in pixels. At density 2.0 with a 112px toolbar, it
   * is 112 + 20 = 132px.
   */
  private fun updateToolbarScrim(binding: PlayerScreenBinding) {
    // Scrim appears 10dp before the toolbar is reached.
    binding.collapsingToolbar.scrimVisibleHeightTrigger =
        binding.toolbar.height + (10 * requireActivity().resources.displayMetrics.density).toInt()
  }

  /**
   * Each call replaces the previous offset listener on the app bar with one holding the new title.
   */
  private fun applyTitleCollapse(title: StringBuilder) = viewBinding.run {
    titleCollapseListener?.let { appBar.removeOnOffsetChangedListener(it) }
    val listener = object : AppBarLayout.OnOffsetChangedListener {

      private var titleShown = true
      // A value of -1 marks an unmeasured range; it is read once on the first callback and cached.
      private var scrollRange = -1

      override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Refresh is enabled only when the bar is fully expanded, so a pull-down while collapsed
        // scrolls the bar instead of refreshing.
        swipeRefresh.isEnabled = verticalOffset == 0
        if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
        // Fully collapsed means the offset cancels the range: a range of 300 and an offset of -300
        // give 0.
        if (scrollRange + verticalOffset == 0) {
          // Only a changed title is set: a new one lays the bar out again, and each layout reports the offset anew.
          if (!toolbar.title.contentEquals(title)) toolbar.title = title
          titleShown = true
        } else if (titleShown) {
          // The title is blanked once on leaving the collapsed state; titleShown stops it being
          // reset on every scroll step.
          toolbar.title = " "
          titleShown = false
        }
      }
    }
    titleCollapseListener = listener
    appBar.addOnOffsetChangedListener(listener)
  }

  private fun onBackClicked(v: View) {
    requireActivity().onBackPressed()
  }

  /**
   * In full-screen mode the error goes to handleError; the failure callback shows it in the zero
   * view and the success callback resets that view. Otherwise the zero view is hidden.
   */
  private fun handleLoadState(resource: Resource<out Any>, fullScreen: Boolean) {
    if (fullScreen) {
      resource.error?.let { error ->
        error.handleError(
            listener = object : LoadCallbacks {
              override fun onLoadStarted() {}

              override fun onLoadFailed() {
                error.message
                zeroViewHolder.showError(resource.error)
              }

              override fun onLoadSucceeded() {}
            }
        )
      }
      resource.error?.let { error ->
        error.handleError(
            listener = object : LoadCallbacks {
              override fun onLoadStarted() {}

              override fun onLoadFailed() {
                error.message
              }

              override fun onLoadSucceeded() {
                zeroViewHolder.reset()
              }
            }
        )
      }
    } else {
      zeroViewHolder.hide()
    }
  }

  private fun addMatchesTab(tabs: ArrayList<Pair<String, BaseFragment>>, player: PlayerModel) {
    tabs.add(
        getString(R.string.profile_matches) to PlayerMatchesFragment.newInstance(player)
    )
  }

  private fun addCareerTab(tabs: ArrayList<Pair<String, BaseFragment>>, player: PlayerModel) {
    tabs.add(
        getString(R.string.career_tab) to PlayerCareerFragment2.newInstance(player)
    )
  }

  /**
   * Adds the news page; populateTabs calls this only when the tag is not empty.
   */
  private fun addOverviewTab(tabs: ArrayList<Pair<String, BaseFragment>>, player: PlayerModel) {
    tabs.add(
        getString(R.string.news_tab) to PlayerNewsFragment.newInstance(player)
    )
  }

  private fun addSummaryTab(tabs: ArrayList<Pair<String, BaseFragment>>, player: PlayerModel) {
    tabs.add(
        getString(R.string.summary) to PlayerSummaryFragment.newInstance(player)
    )
  }

  private fun logPlayerView(playerId: String) {
    // Selects the player's tag on the news view model; an empty id is passed when no player is
    // known.
    newsViewModel.selectTag(playerId, EntityType.PLAYER)
  }

  /**
   * These Koin modules are the ones this screen lists as its startup tasks.
   */
  override fun getStartupTasks(): List<Module> = listOf(
      DatabaseModule.module,
      playerModule,
      playerDiModule
  )

  /** The profile tracks no screen of its own: its tabs do. */
  override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

}

// PlayerScreenBinding's views under the names the away profile reads (the same header as the own-club profile).
private val PlayerScreenBinding.swipeRefresh get() = refreshLayout
private val PlayerScreenBinding.zeroLayout get() = includedBinding
private val PlayerScreenBinding.viewpager get() = viewPager
private val PlayerScreenBinding.tabLayout get() = tabs
private val PlayerScreenBinding.clubName get() = nameText
private val PlayerScreenBinding.careerInfo get() = statusText
private val PlayerScreenBinding.teamName get() = detailText
private val PlayerScreenBinding.position get() = infoText
private val PlayerScreenBinding.dateOfBirth get() = titleText
private val PlayerScreenBinding.imgPlayer get() = photo
private val PlayerScreenBinding.imgTeamLogo get() = logoImage
private val PlayerScreenBinding.imgPlayerFlag get() = coverImage
private val PlayerScreenBinding.matches get() = scoreText
private val PlayerScreenBinding.goals get() = dateText
private val PlayerScreenBinding.assists get() = subtitleText
/**
 * Looked up by id on each access, unlike the binding fields, so the layout must contain
 * R.id.progress under the root.
 */
private val PlayerScreenBinding.progress: View get() = root.findViewById(R.id.progress)
