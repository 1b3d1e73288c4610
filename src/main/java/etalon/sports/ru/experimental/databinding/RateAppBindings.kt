/*
 * Maps the rate-app cards onto bindings. The card and the feedback form reuse widget bindings
 * under other names, and extension properties give their views the names the rate-app code uses.
 * The thanks card has its own binding, built by bind.
 */
package etalon.sports.ru.experimental.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.widget.ItemScaleBinding
import app.binding.widget.SearchBarBinding
import etalon.sports.ru.experimental.R

/** The rate-app card (item_rate_app) and its feedback form (item_rate_app_feedback). */
typealias ItemRateAppBinding = ItemScaleBinding
typealias ItemRateAppFeedbackBinding = SearchBarBinding

val ItemScaleBinding.imgLogo: ImageView get() = image
val SearchBarBinding.imgLogo: ImageView get() = image
val SearchBarBinding.etFeedback: EditText get() = input
val SearchBarBinding.imgSend: ImageView get() = action

/** The thanks card after feedback was sent (item_rate_app_success). */
class ItemSuccessBinding private constructor(
    private val root: ConstraintLayout,
    val imgLogo: ImageView,
    val title: TextView,
    val badge: ImageView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Looks the four views up by id with findViewById under the root, using the imported
         * etalon.sports.ru.experimental R. The root must be a ConstraintLayout, or the cast throws
         * ClassCastException.
         */
        fun bind(view: View) = ItemSuccessBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.imgLogo),
            view.findViewById(R.id.title),
            view.findViewById(R.id.badge),
            view.findViewById(R.id.subtitle),
        )
    }
}
