/*
 * Shows the confirmation card once feedback is sent. The constructor makes the title close the
 * card and makes the badge open a lazily built overflow menu, where any item also closes it. bind
 * refreshes the logo placeholder and fills the subtitle with a two-line message taken from
 * resources.
 */
package etalon.sports.ru.experimental.rateapp.holders

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.experimental.ExperimentalResIds
import etalon.sports.ru.experimental.PreferenceKeys
import etalon.sports.ru.experimental.databinding.ItemSuccessBinding
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.getStringRes
import images.ImageUtils
import resources.AppImageResources
import resources.ColorIds

class SuccessViewHolder(
    view: View,
    onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemSuccessBinding by viewBinding { viewHolder ->
        ItemSuccessBinding.bind(viewHolder.itemView)
    }
    private val moreMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.badge).apply {
            inflate(ExperimentalResIds.layoutId)
            setOnMenuItemClickListener { onCloseListener.invoke(); true }
        }
    }

    init {
        with(viewBinding) {
            title.setOnClickListener { onCloseListener.invoke() }
            badge.setOnClickListener { moreMenu.show() }
        }
    }

    /**
     * Builds one spannable holding the title, styled by applyMediumTypeface, then a line break and
     * the message, so the subtitle keeps the styling.
     */
    private fun buildMessage(view: View): SpannableStringBuilder {
        val title = view.getStringRes(PreferenceKeys.successTitle)
        val message = view.getStringRes(PreferenceKeys.successMessage)
        return SpannableStringBuilder()
            .append(title).applyMediumTypeface(title).append("\n").append(message)
    }

    fun bind() = viewBinding.let {
        // Uses the same placeholder setup as the feedback form and repeats it on every bind; 4 is
        // scaled by density, so a density of 3 gives 12.
        ImageUtils.setPlaceholder(
            it.imgLogo,
            AppImageResources.placeholder,
            (4 * it.root.context.resources.displayMetrics.density).toInt(),
            ContextCompat.getColor(it.root.context, ColorIds.accent)
        )
        it.subtitle.text = buildMessage(it.root)
    }
}
