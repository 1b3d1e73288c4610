/*
 * Ban screen that reads the target user id from the intent, gets a presenter with itself as view,
 * and loads banModule through getStartupTasks. The radio group sets the ban type and the days
 * field sets the day count, and the ban menu item starts banUser. Success finishes with RESULT_OK,
 * while a failure or validation error shows a toast and keeps the screen open.
 */
package etalon.sports.ru.bans.feature.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.bans.feature.R
import etalon.sports.ru.bans.feature.databinding.ActivityBansBinding
import etalon.sports.ru.bans.feature.module.banModule
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.user.model.BanType
import okhttp3.internal.toLongOrDefault
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.R as ResourcesR

/**
 * Экран выбора бана
 */
class BanSelectActivity : BaseActivity(), BanView {

    /**
     * Bound to the clRoot view of activity_bans.
     */
    private val viewBinding by viewBinding(ActivityBansBinding::bind, R.id.clRoot)

    /**
     * Null when the extra is missing, and banUser then does nothing.
     */
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) }

    /**
     * parametersOf(this) supplies the BanView that the banModule factory takes.
     */
    private val presenter: BanPresenter by inject { parametersOf(this) }

    override fun getStartupTasks(): List<Module> = listOf(banModule)

    override fun getLayoutRes() = R.layout.activity_bans

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ban, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Disposed first so a pending ban call does not deliver results to a finishing activity.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionBan -> {
                presenter.banUser(userId)
            }
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Структура событий отправки
     *
     * @return Параметры событий
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.ADMIN_BAN_USER.buildDefaultPath()


    private fun setupViews() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            setTitle(getString(ResourcesR.string.ban_user_title))
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        viewBinding.rgBanType.setOnCheckedChangeListener { group, _ ->
            viewBinding.etBanDays.visibility = View.GONE
            when (group.checkedRadioButtonId) {
                R.id.rbShadow -> {
                    presenter.type = BanType.SHADOW
                }
                R.id.rbTemporary -> {
                    presenter.type = BanType.TEMPORARY
                    viewBinding.etBanDays.visibility = View.VISIBLE
                }
                R.id.rbPermanent -> {
                    presenter.type = BanType.PERMANENT
                }
            }
        }
        viewBinding.etBanDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text becomes 0, so "14" sets 14 while "" sets 0 and fails
                // temporary validation; a null Editable becomes the string "null", also 0.
                presenter.setBanDays("$s".toLongOrDefault(0L))
            }
        })
    }


    /**
     * Reached from the presenter on success; finishes with RESULT_OK without reading status.
     */
    override fun banResult(status: Boolean) {
        setResult(RESULT_OK)
        finish()
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun banResult(status: Boolean, message: String?) {
        if (status) {
            setResult(RESULT_OK)
            finish()
        } else {
            // On failure the screen stays open, and without a message nothing is shown.
            message?.let {
                makeToast(it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showBanResultRes(success: Boolean, messageRes: Int) {
        // Validation errors arrive here with success false and become toasts via the two-argument
        // banResult.
        banResult(status = success, message = getString(messageRes))
    }

    companion object {
        /**
         * Intent extra key for the id of the user to ban.
         */
        const val EXTRA_USER_ID = "user_id"
    }

}
