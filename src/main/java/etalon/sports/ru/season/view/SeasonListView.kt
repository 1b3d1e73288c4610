package etalon.sports.ru.season.view

import app.statistic.model.StatisticTeamSeasonModel
import etalon.sports.ru.base.view.BaseView

/**
 * setRefreshing has an empty default, so views without a loader need not override it.
 */
interface SeasonListView : BaseView {

    /**
     * Switch Loader on/off. Dependent on `doOnSubscribe` in [SeasonPresenter.loadSeasons]
     */
    fun setRefreshing(refreshing: Boolean) {}

    /**
     * Insert elements ($seasons) in List. Dependent on `subscribe` in [SeasonPresenter.loadSeasons]
     */
    fun showSeasons(seasons: List<StatisticTeamSeasonModel>)

    /**
     * Switch Error on/off. Dependent on ON: `subscribe` in [SeasonPresenter.loadSeasons], OFF: `doOnSuccess` in [SeasonPresenter.loadSeasons]
     */
    fun showSeasonError(isError: Boolean)
}
