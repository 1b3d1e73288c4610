/*
 * Wires the edit screen's views to a Koin-injected presenter that receives this activity as its
 * view. Taps and activity results turn into presenter calls, and the presenter answers through
 * showUser, setProgressVisible, openUrl and showUserModel. Country and photo picks come back
 * through onActivityResult, told apart by the two request codes. save() acts only once the
 * presenter holds a stored user.
 */
package etalon.sports.ru.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.extension.loadCircleImage
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.ui.authorized.UserAuthorizedView
import etalon.sports.ru.user.ui.authorized.UserProfileView
import etalon.sports.ru.user.ui.authorized.module.getUserAuthorizedModule
import etalon.sports.ru.user.ui.location.CountrySelectActivity
import etalon.sports.ru.user.ui.notification.module.getNotificationModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Profile edit (router getHelpIntent, the own profile's bio): shows the stored user, takes a new
 * nickname, bio, country (CountrySelectActivity) and avatar (uploaded at once, its address kept),
 * and saves the changed fields through the presenter (UpdateUserMutation); closes with RESULT_OK
 * once the server has the new profile.
 */
class UserEditActivity : BaseActivity(), UserAuthorizedView {

    /**
     * Koin's inject is lazy, so the presenter is built on first use, with this activity passed as
     * its view parameter.
     */
    private val presenter: UserProfileView by inject { parametersOf(this) }
    private val router: ScreenIntentFactory by inject()

    /**
     * Each view is looked up on first access, so none of them may be touched before the layout is
     * set.
     */
    private val txtNickname by lazy { findViewById<EditText>(R.id.edit_nickname) }
    private val txtBio by lazy { findViewById<EditText>(R.id.edit_bio) }
    private val txtCountry by lazy { findViewById<TextView>(R.id.edit_country) }
    private val imgAvatar by lazy { findViewById<ImageView>(R.id.edit_avatar) }

    override fun getStartupTasks(): List<Module> =
        listOf(coreModule, storageModule, CommentModule2.module, getNotificationModule(), getUserAuthorizedModule())

    override fun getLayoutRes(): Int = R.layout.activity_user_edit

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<View>(R.id.edit_save).setOnClickListener { save() }
        txtCountry.setOnClickListener {
            // Hands the picker the stored country's iso2, or "" when there is no user or no
            // country; the pick comes back under REQUEST_COUNTRY.
            startActivityForResult(router.getTeamIntent(presenter.getUserAuthorized()?.location?.iso2.orEmpty()), REQUEST_COUNTRY)
        }
        imgAvatar.setOnClickListener {
            // Accepts any image the system picker offers; the chosen uri comes back under
            // REQUEST_PHOTO.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)
        }
        presenter.setRefreshing(false)
    }

    private fun save() {
        // With no stored user there is nothing to compare against, so the tap does nothing.
        val user = presenter.getUserAuthorized() ?: return
        // A field is passed on only when it differs from the stored value. If the name is "Ivan"
        // and the box still says "Ivan", showMessage is skipped. A null bio compares as "", so an
        // empty bio box counts as unchanged.
        txtNickname.text.toString().takeIf { it != user.name }?.let { presenter.showMessage(it) }
        txtBio.text.toString().takeIf { it != user.bio.orEmpty() }?.let { presenter.setUserId(it) }
        // Runs even when neither field changed.
        presenter.refreshUser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The safe cast drops an extra that is missing or is not a CountryModel; on success
            // the label updates at once, before any save.
            REQUEST_COUNTRY -> (data.getSerializableExtra(CountrySelectActivity.EXTRA_COUNTRY) as? CountryModel)?.let {
                presenter.setCountry(it)
                txtCountry.text = it.name
            }
            // use closes the stream; if the uri cannot be opened or decoded, nothing is uploaded
            // and no error is shown.
            REQUEST_PHOTO -> data.data?.let { uri ->
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?.let { presenter.uploadAvatar2(it, cacheDir) }
            }
        }
    }

    override fun showUser(model: UserAuthorizedModel) {
        txtNickname.setText(model.name)
        txtBio.setText(model.bio.orEmpty())
        txtCountry.text = model.location?.name.orEmpty()
        imgAvatar.loadCircleImage(model.avatarUrl)
    }

    override fun setProgressVisible(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The uploaded avatar's address: it becomes the pending photo. */
    override fun openUrl(url: String) {
        presenter.showUserName(url)
        imgAvatar.loadCircleImage(url)
    }

    /**
     * The argument is ignored: any call here finishes the screen with RESULT_OK.
     */
    override fun showUserModel(userUnauthorized: UserAuthorizedModel?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun trackEvent(event: Map<String, Any>) {
        super<BaseActivity>.trackEvent(event)
    }

    override fun onDestroy() {
        // Runs on every destroy, configuration changes included.
        presenter.dispose()
        super.onDestroy()
    }

    private companion object {
        /**
         * Distinct codes let onActivityResult tell the two pickers apart; the values carry no
         * other meaning.
         */
        const val REQUEST_COUNTRY = 1
        const val REQUEST_PHOTO = 2
    }
}
