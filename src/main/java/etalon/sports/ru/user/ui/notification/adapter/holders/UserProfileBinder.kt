/*
 * Shows an authorized user's profile in a full-screen layout and opens the info dialogs from it.
 * The constructor sets the click listeners once: two views open the shared info dialog, one with
 * country text and one with rating text, and the bio text calls the edit callback only when
 * showEditButton is true. bind stores the model and fills the avatar, name, bio, rating, country
 * flag, registration date and status. Each click on an info view builds a new dialog, which closes
 * from its icon.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.content.Context
import android.view.View

import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.ui.bindings.FullScreenBinding
import app.ui.bindings.ItemCardBinding

import userstatus.UserStatusBinder

import etalon.sports.ru.extension.formatMonthYear
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.loadImageWithOptions
import etalon.sports.ru.user.UserIconIds
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.NotificationStrings

class UserProfileBinder(
    private val binding: FullScreenBinding,
    private val showEditButton: Boolean,
    private val profileEditListener: () -> Unit,
) {
    // Corner radius in pixels for the country flag image.
    @SuppressWarnings("MagicNumber")
    var density = (2 * binding.root.context.resources.displayMetrics.density).toInt()
    /**
     * Latest model passed to bind, null until bind first runs.
     */
    private var authorizedModel: UserAuthorizedModel? = null

    init {
        binding.shadowView.setOnClickListener {
            onCountryClick(binding, it)
        }
        binding.separatorView.setOnClickListener {
            onRatingClick(binding, it)
        }
        // Without this listener the bio text does nothing when tapped, so editing can only be
        // reached when showEditButton is true.
        if (showEditButton) {
            binding.extraText.setOnClickListener(::onEditClick)
        }
    }

    private fun onCountryClick(binding: FullScreenBinding, view: View) {
        showInfoDialog(binding.root.context, NotificationStrings.countryInfoTitle, NotificationStrings.countryInfoText)
    }

    private fun onRatingClick(binding: FullScreenBinding, view: View) {
        showInfoDialog(binding.root.context, NotificationStrings.ratingInfoTitle, NotificationStrings.ratingInfoText)
    }

    private fun onEditClick(view: View) {
        profileEditListener()
    }

    /**
     * getCustomView only works after customView has set the layout, so ItemCardBinding must bind
     * after that call.
     */
    private fun showInfoDialog(context: Context, titleRes: Int, subtitleRes: Int) {
        val dialog = MaterialDialog(context)
            .cornerRadius(6.0f)
            .customView(
                viewRes = LayoutIds.infoDialog,
                noVerticalPadding = true,
            )
        val itemCardBinding = ItemCardBinding.bind(dialog.getCustomView())
        itemCardBinding.subtitleView.setText(subtitleRes)
        itemCardBinding.titleView.setText(titleRes)
        itemCardBinding.icon.setOnClickListener {
            onDialogCloseClick(dialog, it)
        }
        dialog.show()
    }

    private fun onDialogCloseClick(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
    }

    fun bind(model: UserAuthorizedModel) {
        binding.apply {
            this@UserProfileBinder.authorizedModel = model
            val hasCountry = model.country != null

            iconImage.loadCircleImageWithPlaceholder(model.avatar, UserIconIds.avatarId)
            timeText.text = model.name
            extraText.apply {
                // With editing on, the row stays visible even with an empty bio and shows the
                // placeholder text, which works as an edit prompt. With editing off and no bio, it
                // is hidden.
                isVisible = showEditButton || !model.bio.isNullOrEmpty()
                text = if (model.bio.isNullOrEmpty()) {
                    root.getStringRes(NotificationStrings.bioEmpty)
                } else {
                    model.bio
                }
            }
            // The country label, divider and flag container are shown or hidden together, based on
            // whether a country is set.
            teamText.isVisible = hasCountry
            topDivider.isVisible = hasCountry
            container.isVisible = hasCountry
            model.rating.also {
                // A null rating, or null fields inside it, shows "0" points and "-" as the
                // position.
                dateText.text = it?.points ?: "0"
                statusText.text = it?.position ?: "-"
            }
            model.country?.also { country ->
                teamText.text = country.name
                // The flag's corners are rounded by the density field, for example 2 × 3.0 = 6 px
                // on a 3.0 density screen.
                logoImage.loadImageWithOptions(
                    url = country.picture?.url,
                    options = RequestOptions().transform(RoundedCorners(density)),
                )
            }
            // registeredAt is text. If it is null or not a number, scoreText is left as it was;
            // otherwise the parsed Long is shown as month and year.
            model.registeredAt?.toLongOrNull()?.also { time ->
                scoreText.text = binding.root.context.getString(NotificationStrings.registrationDate, formatMonthYear(time))
            }
            countText.also {
                // The status text is filled from the whole model by UserStatusBinder.
                UserStatusBinder.bindStatus(it, model)
            }
        }
    }

    companion object
}
