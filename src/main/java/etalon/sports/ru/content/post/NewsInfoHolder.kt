package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.LabelTextBinding
import etalon.sports.ru.content.StringRes

class NewsInfoHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: LabelTextBinding by viewBinding(NewsInfoBindingFactory)

    /**
     * Places the source into the newsSource string. A null source is passed to getString as an empty
     * format argument.
     */
    fun bind(model: NewsInfoModel) {
        viewBinding.labelText.text = viewBinding.root.context.getString(StringRes.newsSource, model.source ?: "")
    }

    private object NewsInfoBindingFactory : (RecyclerView.ViewHolder) -> LabelTextBinding by { viewHolder ->
        LabelTextBinding.bind(viewHolder.itemView)
    }
}
