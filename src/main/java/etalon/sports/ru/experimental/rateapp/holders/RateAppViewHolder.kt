/*
 * Binds one recycler row that asks the user to rate the app: it shows a tinted logo and a two-line
 * caption, and routes taps to the three callbacks given at construction. Taps on the detail view
 * call onFeedback, and taps on the title call onRateApp. A tap on the logo opens a popup menu
 * whose item clicks call onCloseListener. Listeners are wired once in init, while bind only
 * refreshes the logo and caption for each model, so rebinding a recycled holder never adds
 * listeners.
 */
package etalon.sports.ru.experimental.rateapp.holders

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.R as RB
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.experimental.R as RE
import etalon.sports.ru.experimental.databinding.ItemRateAppBinding
import etalon.sports.ru.experimental.databinding.imgLogo
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.extension.getString
import image.setImageResourceWithPadding

class RateAppViewHolder(view: View, onRateApp: () -> Unit, onFeedback: () -> Unit, onCloseListener: () -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemRateAppBinding by viewBinding(ItemRateAppBinding::bind)

    /**
     * Built on the first logo tap and reused afterwards, anchored to the logo view. Every item in
     * the menu calls onCloseListener, and returning true marks the click as handled.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.logo).apply {
            inflate(RE.menu.rate_app)
            setOnMenuItemClickListener {
                onCloseListener()
                true
            }
        }
    }

    init {
        viewBinding.detail.setOnClickListener { onFeedbackClick(onFeedback, it) }
        viewBinding.title.setOnClickListener { onRateClick(onRateApp, it) }
        viewBinding.logo.setOnClickListener { onMoreClick(this, it) }
    }

    /**
     * Joins title and description with a newline. An empty userName selects the generic title;
     * otherwise the name is formatted into the title string. The description always embeds the
     * app_name string, so the caption always has exactly two lines of source text.
     */
    private fun buildTitle(view: View, userName: String): SpannableStringBuilder {
        val title =
            if (userName.isNotEmpty()) view.context.getString(RE.string.rate_app_title_with_username, userName) else view.getString(
                RE.string.rate_app_title
            )
        val description = view.context.getString(RE.string.rate_app_description, view.context.getString(RB.string.app_name))
        return SpannableStringBuilder()
            .append(title)
            .append("\n")
            .append(description)
    }

    private fun onFeedbackClick(onFeedback: () -> Unit, view: View) {
        onFeedback()
    }

    private fun onRateClick(onRateApp: () -> Unit, view: View) {
        onRateApp()
    }

    private fun onMoreClick(holder: RateAppViewHolder, view: View) {
        holder.popupMenu.show()
    }

    fun bind(rateAppModel: RateAppModel) {
        // Padding is 4 dp converted to pixels and truncated by toInt: a density of 2.0 gives 8 px,
        // and 2.625 gives 10.5, which becomes 10.
        viewBinding.imgLogo.setImageResourceWithPadding(
            RB.drawable.app_logo,
            (4 * viewBinding.root.context.resources.displayMetrics.density).toInt(),
            ContextCompat.getColor(viewBinding.root.context, RB.color.logo_tint)
        )
        viewBinding.caption.text = buildTitle(viewBinding.root, rateAppModel.userName)
    }
}
