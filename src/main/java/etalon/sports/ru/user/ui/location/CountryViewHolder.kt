/*
 * Renders one country row: name, optional rounded picture and a checkmark when selected. The click
 * listener is attached once and reports whichever model was last bound, so a click before the
 * first bind would hit the uninitialized lateinit field.
 */
package etalon.sports.ru.user.ui.location

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.bindings.ItemTextBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import etalon.sports.ru.extension.loadImageWithOptions
import etalon.sports.ru.user.model.CountryModel
import common.R

class CountryViewHolder(
    view: View,
    countrySelectListener: ((CountryModel) -> Unit)
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemTextBinding by viewBinding { viewHolder ->
        ItemTextBinding.bind(viewHolder.itemView)
    }

    private lateinit var model: CountryModel

    private var cornerRadius: Int = 0

    init {
        viewBinding.root.setOnClickListener { countrySelectListener.invoke(model) }
        // Two density-independent pixels in screen pixels, e.g. density 3.0 gives 6.
        cornerRadius = (2 * view.context.resources.displayMetrics.density).toInt()
    }

    fun bind(model: CountryModel) {
        this.model = model

        if (model.name.isNotEmpty()) {
            viewBinding.textView.text = model.name
        } else {
            viewBinding.textView.text = ""
        }

        viewBinding.icon.run {
            // Hidden when there is no picture URL, but the load is still called with it.
            visibility = if (model.picture?.url == null) View.GONE else View.VISIBLE
            val options = RequestOptions().transform(RoundedCorners(cornerRadius))
            loadImageWithOptions(model.picture?.url, options)
        }

        // A zero end drawable clears a checkmark left over from a recycled row.
        viewBinding.textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (model.selected) R.drawable.ic_checkmark else 0,
            0
        )
    }

    companion object
}
