/*
 * Shows a team's squad as a sectioned list. requestSquad hands a team id to the view model, and
 * onSquadState turns each Resource from the observed squad LiveData into the progress bar, the
 * zero view or rows. renderItems builds PositionGroupItem sections, putting a CacheModel row first
 * when the data comes with an error, and passes them to PlayerListAdapter. The progress, content
 * and status helpers each set the recycler's visibility, so the last one called wins.
 */
package etalon.sports.ru.player.list

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.player.PlayerPosition
import app.binding2.MatchListBinding
import resources.ColorIds
import app.entity.PlayerTeamEntity
import etalon.sports.ru.LoadState
import etalon.sports.ru.Resource
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.player.R
import etalon.sports.ru.player.module.DatabaseModule
import etalon.sports.ru.player.module.listModule
import etalon.sports.ru.player.module.playerModule
import app.career.CareerData
import model.PositionGroupItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import zeroview.ZeroViewHolder

class SquadActivity : BaseActivity() {

    private val viewBinding by viewBinding(MatchListBinding::bind, R.id.squad_root)

    /**
     * Created on first use. A row click opens the screen router's search-result screen for that
     * player's id, and the cache row's notify action is tracked as an analytics event.
     */
    private val squadAdapter: PlayerListAdapter by lazy {
        PlayerListAdapter(
            { item -> startActivity(screenRouter.getSearchResultIntent(item.career.player.id)) },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text)) }
        )
    }
    /**
     * Assigned in onCreate, because onSquadState and the status helpers use it.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    /**
     * Koin resolves both lazily on first access, which happens in onCreate or in click handlers.
     */
    private val viewModel: PlayerListViewModel by viewModel()
    private val screenRouter: ScreenIntentFactory by inject()

    override fun getLayoutRes(): Int = R.layout.activity_squad

    override fun getStartupTasks(): List<Module> = listOf(DatabaseModule.module, playerModule, listModule)

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.SQUAD.buildDefaultPath()

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }

            refresher.setColorSchemeColors(ContextCompat.getColor(this@SquadActivity, ColorIds.accent))
            refresher.setOnRefreshListener(::onPullRefresh)
            with(recycler) {
                layoutManager = LinearLayoutManager(this@SquadActivity)
                adapter = squadAdapter
                // With no item animator, the diff updates from submitItems are applied without
                // change animations.
                itemAnimator = null
            }
            // The zero view's refresh goes through requestSquad, the same path as pull-to-refresh
            // but without the analytics event.
            zeroViewHolder = ZeroViewHolder(
                rootView = toolbarBinding.root,
                onRefresh = ::requestSquad,
                onNotify = { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }
            )
        }
        // LiveData delivers states to onSquadState only while this activity is at least started.
        viewModel.getSquad().observe(this, ::onSquadState)
        requestSquad()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun onSquadState(resource: Resource<*>?) {
        if (resource == null) return
        when (resource.status) {
            // During a pull-to-refresh nothing changes, so the current list stays under the swipe
            // spinner. Otherwise showContent(false) hides the zero view, and showProgress(true),
            // called last, hides the recycler behind the progress bar.
            LoadState.LOADING -> {
                if (!viewBinding.refresher.isRefreshing) {
                    renderStatus(resource, false)
                    showContent(false)
                    showProgress(true)
                }
            }
            // An error may still carry rows. A non-empty list is shown with a CacheModel row on
            // top that holds the error. With no rows, the recycler is hidden and the zero view
            // shows the error.
            LoadState.ERROR -> {
                showProgress(false)
                if (viewBinding.refresher.isRefreshing) {
                    viewBinding.refresher.isRefreshing = false
                }
                val data = resource.data as List<*>?
                if (!data.isNullOrEmpty()) {
                    renderStatus(resource, false)
                    renderItems(viewModel.mapToItems(data as List<PlayerTeamEntity>), resource.error)
                } else {
                    renderStatus(resource, true)
                }
            }
            // An empty success hides the recycler and shows the zero view with no error. A
            // non-empty one hides the zero view and renders the rows.
            LoadState.SUCCESS -> {
                showProgress(false)
                viewBinding.refresher.isRefreshing = false
                val data = resource.data as List<*>?
                if (!data.isNullOrEmpty()) {
                    renderStatus(resource, false)
                    renderItems(viewModel.mapToItems(data as List<PlayerTeamEntity>))
                } else {
                    showContent(true)
                }
            }
            else -> {
                // Any other state only leaves progress mode, which also makes the recycler
                // visible.
                showProgress(false)
            }
        }
    }

    /**
     * Unlike the zero view's retry, a swipe refresh is also tracked as a PTR event.
     */
    private fun onPullRefresh() {
        trackEvent(AnalyticsEvent.PTR.defaultParams())
        requestSquad()
    }

    /**
     * When cacheError is given, a CacheModel row comes first, ahead of every section.
     */
    private fun renderItems(items: List<CareerData>, cacheError: Throwable? = null) {
        val list = mutableListOf<Any>()
        if (cacheError != null) {
            list.add(CacheModel(cacheError))
        }
        // Players loaned out to another team go into the final section; all others are grouped by
        // position. Example: three players, one of them out on loan, give position sections for
        // two and one section for one.
        items.groupBy { it.career.teamLoanOut != null }.run {
            this[false]?.let { squadList ->
                list.addAll(squadList.groupByPosition())
            }
            this[true]?.let { onLoanList ->
                if (onLoanList.isNotEmpty()) {
                    list.addSection(getString(R.string.squad_position_out_on_loan), onLoanList)
                }
            }
        }
        squadAdapter.submitItems(list)
    }

    private fun MutableList<Any>.addSection(title: String, list: List<CareerData>) {
        add(PositionGroupItem(title, list.sortItems()))
    }

    /**
     * A shirt number that isn't an integer maps to null, which compareBy places before every
     * number. sortedWith is stable, so those rows keep their given order.
     */
    private fun List<CareerData>.sortItems(): List<CareerData> {
        // Ascending by the shirt number, as a number (2 before 13), within each section.
        return this.sortedWith(compareBy { it.career.jerseyNumber.toIntOrNull() })
    }

    /**
     * Sections come in the fixed order goalkeepers, defenders, midfielders, forwards, and a
     * position with no players gives no section. A player whose position is none of these four
     * gets no row.
     */
    private fun List<CareerData>.groupByPosition(): List<Any> {
        val items = mutableListOf<Any>()
        this.groupBy { it.career.player.position }.run {
            this[PlayerPosition.GOALKEEPER]?.let { items.addSection(getString(R.string.squad_position_goalkeepers), it) }
            this[PlayerPosition.DEFENDER]?.let { items.addSection(getString(R.string.squad_position_defenders), it) }
            this[PlayerPosition.MIDFIELDER]?.let { items.addSection(getString(R.string.squad_position_midfielders), it) }
            this[PlayerPosition.FORWARD]?.let { items.addSection(getString(R.string.squad_position_forwards), it) }
        }
        return items
    }

    /**
     * The single place that asks for data, reached from onCreate, pull-to-refresh and the zero
     * view's refresh. It always passes the same fixed team id.
     */
    private fun requestSquad() {
        viewModel.setTeamId("borussia_dortmund")
    }

    fun showProgress(show: Boolean) {
        with (viewBinding) {
            progress.isVisible = show
            recycler.isVisible = !show
        }
    }

    /**
     * true hides the recycler and shows the zero view without an error, as for an empty squad;
     * false does the reverse.
     */
    fun showContent(show: Boolean) {
        viewBinding.recycler.isVisible = !show
        if (show) {
            zeroViewHolder.show()
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * With error set, the recycler hides and the zero view shows the throwable, but only if the
     * resource carries one. Otherwise the zero view is hidden and the recycler shown.
     */
    private fun renderStatus(resource: Resource<*>, error: Boolean) {
        viewBinding.recycler.isVisible = !error
        if (error) {
            resource.error?.let { throwable -> zeroViewHolder.show(throwable) }
        } else {
            zeroViewHolder.hide()
        }
    }

    companion object
}
