/*
 * Shows one player's profile: a collapsing header with photo, club, flag, position, birth date and
 * three headline numbers, above a pager of tab fragments built for that player. The model passed
 * in the arguments is drawn at once. Each successful PlayerProfileViewModel load replaces
 * playerModel and redraws the header. NewsTagViewModel's tag result decides which tabs exist and
 * rebuilds them from whatever playerModel holds at that moment. Pull-to-refresh and the zero
 * view's retry both go through reloadPlayer, which hands the current id to the profile view model.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.LoadCallbacks
import com.bumptech.glide.Glide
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
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.news.NewsTagViewModel
import etalon.sports.ru.news.module.newsModule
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.PlayerPosition
import zeroview.ZeroViewHolder
import java.util.Locale

/**
 * Built through newInstance, which stores the model under ARG_PLAYER_MODEL; without it playerModel
 * stays null, and the header and tabs stay empty until a load succeeds.
 */
class PlayerProfileFragment : BaseFragment() {

    /**
     * Starts from the arguments and is replaced on each successful load, so later reloads, header
     * binds and tab builds use the loaded data.
     */
    private var playerModel: PlayerModel? = null
    /**
     * Binds to the root view on first access, so it can only be read once the fragment's view
     * exists; requireView throws before that.
     */
    private val viewBinding: PlayerScreenBinding by viewBinding<Fragment, PlayerScreenBinding> { fragment: Fragment ->
        PlayerScreenBinding.bind(fragment.requireView())
    }
    /**
     * Takes childFragmentManager, so the tab fragments belong to this fragment's own manager.
     */
    private val pagerAdapter by lazy { PlayerPagerAdapter(childFragmentManager) }
    /**
     * Title and fragment of each page in pager order; populateTabs refills it, and trackEvent
     * indexes it with the pager's current item.
     */
    private val tabs = ArrayList<Pair<String, BaseFragment>>()
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Kept so setCollapsingTitle can detach the previous listener before attaching one for a new
     * title.
     */
    private var collapsingListener: AppBarLayout.OnOffsetChangedListener? = null
    private val profileViewModel: PlayerProfileViewModel by viewModel()
    private val newsViewModel: NewsTagViewModel by viewModel()

    override fun trackEvent(event: Map<String, Any>) {
        // The event goes under the current tab's params, or none while populateTabs has not run.
        analytics.trackEvent(event, tabs.getOrNull(viewBinding.viewpager.currentItem)?.second?.getAnalyticsParams() ?: emptyMap())
    }

    override fun getStartupTasks() = listOf(DatabaseModule.module, playerModule, playerDiModule, newsModule)
    override fun getLayoutRes(): Int = R.layout.fragment_player_profile

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { view -> onBackClicked(view) }
            // Posted so it runs after layout; before the first layout the toolbar's height is
            // still 0.
            toolbar.post { updateScrimTrigger(this) }
            // The toolbar carries the title instead, and setCollapsingTitle shows it only while
            // the bar is fully collapsed.
            collapsingToolbar.isTitleEnabled = false
            playerModel = arguments?.getParcelable(ARG_PLAYER_MODEL)
            // Retry reads the id when tapped, so it uses the latest loaded player, or an empty id
            // if no model was ever set; the second callback sends its message as an
            // ERROR_NOTIFY_US event.
            zeroViewHolder = ZeroViewHolder(includedBinding.root, { reloadPlayer(playerModel?.id.orEmpty()) }, { message -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(message)) })
            // App bar dragging is allowed only once the player has loaded
            var isScrollable = true
            (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.Behavior().apply { setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout) = isScrollable
            }) }
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), DesignR.color.accent))
            refreshLayout.setOnRefreshListener { onRefreshRequested() }
            profileViewModel.getPlayer().observe(viewLifecycleOwner) { resource ->
                resource?.let { when (it.status) {
                    // During pull-to-refresh the loading state is ignored, so the content stays
                    // under the spinner; otherwise the zero view is hidden and the pager gives way
                    // to the progress view.
                    LoadState.LOADING -> if (!refreshLayout.isRefreshing()) {
                        isScrollable = false
                        handleLoadState(it, isInitialLoading = false)
                        setLoading(loading = true)
                    }
                    LoadState.ERROR -> {
                        setLoading(loading = false)
                        // The error view appears only while no tabs exist; once tabs are built, a
                        // failed refresh keeps the old content and just stops the spinner.
                        if (this@PlayerProfileFragment.tabs.isEmpty()) {
                            isScrollable = false
                            handleLoadState(it, isInitialLoading = true)
                        }
                        refreshLayout.isRefreshing = false
                    }
                    LoadState.SUCCESS -> {
                        setLoading(loading = false)
                        refreshLayout.isRefreshing = false
                        // A success without data only stops the indicators and leaves the header
                        // as it was.
                        it.data?.let { data ->
                            isScrollable = true
                            handleLoadState(resource, isInitialLoading = false)
                            // The cast requires the resource's data to be a PlayerEntity; any
                            // other type throws ClassCastException.
                            playerModel = profileViewModel.toPlayerModel(data as PlayerEntity)
                            bindPlayerHeader(playerModel)
                            // Selects the loaded id as the news tag again, and handleNewsResult
                            // then rebuilds the tabs from the new model.
                            trackScreen(playerModel?.id.orEmpty())
                        }
                    }
                    else -> {}
                }}
            }
            newsViewModel.getTagEmpty().observe(viewLifecycleOwner) { handleNewsResult(it) }
            viewpager.adapter = pagerAdapter
            // Keeps up to five pages on each side alive, more than the four tabs populateTabs can
            // add.
            viewpager.offscreenPageLimit = 5
            tabLayout.setupWithViewPager(viewpager)
            // Draws the header from the arguments before any load returns.
            bindPlayerHeader(playerModel)
            trackScreen(playerModel?.id.orEmpty())
        }
    }

    private fun updateScrimTrigger(binding: PlayerScreenBinding) = with(binding) {
        // The scrim turns on once the visible height falls to the toolbar height plus 10dp; e.g. a
        // 168 px toolbar at density 3 gives 168 + 30 = 198 px.
        requireActivity().resources.displayMetrics.density.let { collapsingToolbar.setScrimVisibleHeightTrigger(toolbar.height + (TOOLBAR_MARGIN_DP * it).toInt())
        }
    }

    /**
     * Rebuilds the list from scratch, and a null model leaves the current tabs in place. The order
     * is news (skipped when isError), stats, overview, then matches for a non-goalkeeper with at
     * least one match; e.g. a goalkeeper with isError true gets only stats and overview.
     */
    private fun populateTabs(playerModel: PlayerModel?, isError: Boolean) {
        playerModel?.let {
            tabs.clear()
            with(tabs) {
                if (!isError) {
                    addInfoTab(this, playerModel)
                }
                addStatsTab(this, playerModel)
                addOverviewTab(this, playerModel)
                if (playerModel.position != PlayerPosition.GOALKEEPER && it.matches.isNotEmpty()) {
                    addMatchesTab(this, playerModel)
                }
                pagerAdapter.setPages(this)
            }
        }
    }

    /**
     * The progress view and the pager always take opposite states: one visible, the other gone.
     */
    private fun setLoading(loading: Boolean) {
        viewBinding.progress.setVisibility(if (loading) View.VISIBLE else View.GONE)
        viewBinding.viewpager.setVisibility(if (loading)
            View.GONE
        else
            View.VISIBLE)
    }

    /**
     * The only reload path: setting the id on the view model; an empty id is passed on unchanged.
     */
    private fun reloadPlayer(playerId: String) { profileViewModel.setPlayerId(playerId) }

    private fun onRefreshRequested() { reloadPlayer(playerModel?.id.orEmpty()) }

    /**
     * Does nothing for a null model. It runs again on every successful load and every successful
     * tag result, so each call overwrites every header view and replaces the collapsing listener.
     */
    private fun bindPlayerHeader(playerModel: PlayerModel?) {
        with(viewBinding) {
            playerModel?.let {
                val clubCareer = it.careers.getClubCareer()
                nameText.text = clubCareer?.title
                val string = playerModel.buildPlayerInfo()
                setCollapsingTitle(string)
                statusText.text = string
                // 153 out of 255 leaves the photo at 60% opacity.
                photo.imageAlpha = ALPHA
                Glide.with(photo.context).load(playerModel.photo.url).placeholder(R.drawable.player_photo_default).into(photo)
                val team = clubCareer?.team
                imgTeamLogo.loadImage(team?.getTeamName(RemoteConfigManager.isCommentsEnabled))
                // Needs at least one country, because first() throws NoSuchElementException on an
                // empty list.
                imgPlayerFlag.loadImage(playerModel.countries.first().flag.url)
                detailText.text = clubCareer?.team?.name
                (when (playerModel.position) {
                        PlayerPosition.GOALKEEPER -> R.string.position_goalkeeper
                        PlayerPosition.DEFENDER -> R.string.position_defender
                        PlayerPosition.MIDFIELDER -> R.string.position_midfielder
                        PlayerPosition.FORWARD -> R.string.position_forward
                        PlayerPosition.UNKNOWN -> R.string.position_unknown
                    }).let { infoText.text = getString(it) }
                titleText.text = playerModel.birthDate.formatLocalizedDate()
                val stats = playerModel.totalStat
                // The label is lowercased using German locale rules.
                scoreText.text = buildStatText(stats.matches, getString(R.string.profile_matches).lowercase(Locale("de")))
                // Goalkeepers show clean sheets and average conceded in place of goals and
                // assists; the value and its label always take the same branch.
                dateText.text = buildStatText((if (playerModel.position != PlayerPosition.GOALKEEPER)
                    stats.goals
                else
                    stats.cleanSheets), (if (playerModel.position != PlayerPosition.GOALKEEPER)
                    getString(R.string.profile_info_previous_match_goals)
                else
                    getString(R.string.player_clean_sheets)).lowercase(Locale("de")))
                subtitleText.text = buildStatText((if (playerModel.position != PlayerPosition.GOALKEEPER)
                    stats.assists
                else
                    stats.concededAverage), (if (playerModel.position != PlayerPosition.GOALKEEPER)
                    getString(R.string.profile_info_previous_match_assists)
                else
                    getString(R.string.player_conc_avg)).lowercase(Locale("de")))
            }
        }
    }

    /**
     * When isInitialLoading is false, the zero view is just hidden. When it is true, the error
     * goes to handleError twice. The first set of callbacks shows the error from onLoadFailed, and
     * the second shows the no-connection view from onLoadSucceeded, so the screen that appears
     * depends on which callback handleError calls.
     */
    private fun handleLoadState(resource: Resource<*>, isInitialLoading: Boolean) {
        if (isInitialLoading) {
            resource.error?.let { error: Throwable ->
                error.handleError(object : LoadCallbacks {
                    override fun onLoadStarted() {}
                    override fun onLoadSucceeded() {}
                    override fun onLoadFailed() {
                        error.message
                        zeroViewHolder.showError(resource.error)
                    }
                }) }
            resource.error?.let { error -> error.handleError(object : LoadCallbacks {
                override fun onLoadStarted() {}
                override fun onLoadSucceeded() { zeroViewHolder.showNoConnection() }
                override fun onLoadFailed() {
                    error.message
                }
            })
            }
        } else { zeroViewHolder.hide() }
    }

    /**
     * The listener also turns pull-to-refresh on only at offset 0, the fully expanded bar, so the
     * refresh gesture doesn't fight the collapsing scroll.
     */
    private fun setCollapsingTitle(string: StringBuilder) {
        with(viewBinding) {
            collapsingListener?.let { appBar.removeOnOffsetChangedListener(it) }
            collapsingListener = (object : AppBarLayout.OnOffsetChangedListener {
                var isShow = true
                // -1 means the range has not been read yet; it is read on the first callback and
                // then kept.
                var scrollRange = -1
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    refreshLayout.setEnabled(verticalOffset == 0)
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // Fully collapsed when the offset is exactly minus the range, e.g. range 400
                    // and offset -400.
                    if (scrollRange + verticalOffset == 0) {
                        // Only a changed title is set: a new one lays the bar out again, each layout reports the offset anew, and each load replaces the listener.
                        if (!toolbar.title.contentEquals(string)) toolbar.title = string
                        isShow = true
                    } else if (isShow) {
                        // isShow makes this blanking run once per collapse, not on every offset
                        // change while expanded.
                        toolbar.title = " "
                        isShow = false
                    }
                }
            }).also { appBar.addOnOffsetChangedListener(it) }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun addStatsTab(list: ArrayList<Pair<String, BaseFragment>>, playerModel: PlayerModel) {
        list.add(Pair(getString(R.string.profile_tab_stats), PlayerStatsFragment.newInstance(model = playerModel)))
    }

    private fun addMatchesTab(list: ArrayList<Pair<String, BaseFragment>>, playerModel: PlayerModel) {
        list.add(Pair(getString(R.string.profile_matches), PlayerCareerFragment.newInstance(model = playerModel)))
    }

    private fun addOverviewTab(list: ArrayList<Pair<String, BaseFragment>>, playerModel: PlayerModel) {
        list.add(Pair(getString(R.string.profile_tab_overview), PlayerOverviewFragment.newInstance(model = playerModel)))
    }

    private fun addInfoTab(list: ArrayList<Pair<String, BaseFragment>>, playerModel: PlayerModel) {
        list.add(Pair(getString(R.string.profile_tab_news), PlayerNewsFragment.newInstance(model = playerModel)))
    }

    /**
     * Puts the value at size 40 in the bundled League Gothic font, then the label at size 14 on
     * the next line; e.g. 23 and "matches" gives two lines, "23" above "matches".
     */
    private fun buildStatText(value: Int, label: String) =
        SpannableStringBuilder().apply {
            append(value.toString())
            applyAbsoluteSize(value.toString(), 40)
            applyCustomTypeface(requireContext(), "fonts/LeagueGothic-Regular.otf", value.toString())
            appendNewline()
            append(label)
            applyAbsoluteSize(label, 14)
        }

    /**
     * The tag result decides the tabs. An error builds them without news. A success binds the
     * header again and passes the Boolean data as isError, so true drops the news tab. A success
     * with null data changes neither the tabs nor the header.
     */
    private fun handleNewsResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                LoadState.ERROR -> {
                    handleLoadState(it, isInitialLoading = false)
                    populateTabs(playerModel, isError = true)
                }
                LoadState.SUCCESS -> {
                    setLoading(loading = false)
                    handleLoadState(it, isInitialLoading = false)
                    (resource.data as Boolean?)?.let { hasError ->
                        bindPlayerHeader(playerModel)
                        populateTabs(playerModel, hasError)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends no analytics event itself: it only makes the player id the selected news tag.
     */
    private fun trackScreen(name: String) = newsViewModel.selectTag(name, EntityType.PLAYER)

    /** The profile tracks no screen of its own: its tabs do. */
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    companion object {
        private const val ARG_PLAYER_MODEL = "arg_player_model"
        private const val ALPHA = 153
        private const val TOOLBAR_MARGIN_DP = 10

        // Puts the model in the arguments, where onViewCreated reads it back, so it comes back
        // after the fragment is recreated.
        fun newInstance(playerModel: PlayerModel) =
            PlayerProfileFragment().apply { arguments = Bundle().apply {
                putParcelable(ARG_PLAYER_MODEL, playerModel)
            } }
    }
}

// PlayerScreenBinding's views under the names this fragment reads.
private val PlayerScreenBinding.viewpager get() = viewPager
private val PlayerScreenBinding.tabLayout get() = tabs
private val PlayerScreenBinding.imgTeamLogo get() = logoImage
private val PlayerScreenBinding.imgPlayerFlag get() = coverImage
/**
 * Searches the view tree by id on every access, and throws if no such view exists, since the
 * getter's type is non-null.
 */
private val PlayerScreenBinding.progress: View get() = root.findViewById(R.id.progress)
