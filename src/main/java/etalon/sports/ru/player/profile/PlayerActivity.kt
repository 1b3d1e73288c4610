/*
 * Hosts the player profile screen. It takes a player id from an intent extra or from the last
 * segment of the deep-link path and asks the presenter to load that player. When the result
 * arrives through the PlayerView callbacks, it shows one of two profile fragments, chosen by the
 * player's active club id. If the activity is not resumed at that moment, the fragment swap waits
 * until onPostResume.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.player.PlayerPresenterContract
import etalon.sports.ru.player.PlayerView
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ActivityPlayerProfileBinding
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.DatabaseModule
import etalon.sports.ru.player.module.playerDiModule
import etalon.sports.ru.player.module.playerModule
import etalon.sports.ru.player.other.getClubTeamName
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * Профиль футболиста
 */
class PlayerActivity : BaseActivity(), PlayerView {

    /**
     * The activity passes itself as the injection parameter, so the presenter reports back to this
     * view.
     */
    private val presenter: PlayerPresenterContract by inject { parametersOf(this) }

    private val viewBinding by viewBinding(ActivityPlayerProfileBinding::bind, R.id.player_profile_root)

    /**
     * The result is empty when the intent has no data URI or the path has no segments.
     */
    private val intentPlayerId: String by lazy {
        intent.data?.pathSegments?.lastOrNull().orEmpty()
    }

    /**
     * This is assigned in onCreate before the first load, so the retry lambda in controller always
     * finds it set.
     */
    private lateinit var playerId: String

    //--------------------------------------------------------------------------------------------//

    override fun getStartupTasks() = listOf(
        DatabaseModule.module,
        playerModule,
        playerDiModule,
        CommentModule2.module,
        newsModule,
        rateViewModule,
        rateModule,
        notificationModule,
    )

    /*----------------------------------------------------------------------------------------*/

    private fun loadPlayer(id: String) {
        presenter.loadPlayer(id)
    }

    /**
     * The model is kept even while paused, so the deferred swap in onPostResume can still show it.
     */
    private fun applyPlayer(playerModel: PlayerModel) {
        playerId = playerModel.id
        model = playerModel
        if (resumed) showProfileFragment()
        else pendingLoad = true
    }

    private fun showProfileFragment() {
        val player = model ?: return
        // Nothing is shown, and no error is reported, when the player has no active club career.
        val club = player.careers.getClubTeamName() ?: return

        // The fragment type is chosen by the club id: only "borussia_dortmund" gets
        // PlayerProfileFragment, and every other club gets PlayerFragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            if (club == "borussia_dortmund") PlayerProfileFragment.newInstance(player)
            else PlayerFragment.newInstance(player)
        ).commit()
    }

    override fun getLayoutRes() = R.layout.activity_player_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra takes precedence, and the deep-link id is used only when the extra is absent.
        playerId = intent.getStringExtra("player_id") ?: intentPlayerId
        loadPlayer(playerId)
    }

    override fun onDestroy() {
        // The presenter is disposed before super so that no pending result reaches a view being
        // torn down.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Retry reloads the current playerId, and the second action closes the screen.
     */
    private val controller: ZeroViewHolder by lazy {
        ZeroViewHolder(viewBinding.zeroView.root,
                       { loadPlayer(playerId) },
                       { finish() })
    }

    private var model: PlayerModel? = null
    /**
     * This is true only between onPostResume and onPause; it gates fragment commits, since a
     * transaction committed after the state is saved throws.
     */
    private var resumed = false
    /**
     * The flag is set when a player arrives while the activity is not resumed, and is cleared once
     * the fragment is shown.
     */
    private var pendingLoad = false

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        resumed = true
        // This flushes a player that arrived while the activity was paused.
        if (pendingLoad) {
            showProfileFragment()
            pendingLoad = false
        }
    }

    override fun showPlayer(model: PlayerModel) {
        applyPlayer(model)
    }

    override fun showProgress(show: Boolean) {
        viewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean, throwable: Throwable?) {
        if (show) {
            controller.showError(throwable)
        } else controller.hide()
    }

    /** The host tracks no screen of its own: the profile fragments do. */
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    companion object
}
