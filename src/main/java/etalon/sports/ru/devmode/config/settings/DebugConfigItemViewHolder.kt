/*
 * Shows one config key as a title with its value in an editable field, and writes each edit into
 * the app's private shared preferences under that key.
 */
package etalon.sports.ru.devmode.config.settings

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.AppConstants
import etalon.sports.ru.devmode.databinding.ItemConfigSettingsBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.other.SimpleTextWatcher
import app.debug.DebugConfigItemModel

class DebugConfigItemViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemConfigSettingsBinding by viewBinding { viewHolder ->
        ItemConfigSettingsBinding.bind(viewHolder.itemView)
    }

    private lateinit var model: DebugConfigItemModel

    init {
        viewBinding.run {
            // The watcher is attached once per holder and reads whichever model is currently
            // bound, so a recycled holder saves under its new key.
            etValue.addTextChangedListener(SimpleTextWatcher().apply {
                setOnTextChangedListener { _, _, _, _ ->
                    saveValueToPreferences(etValue.text.toString())
                }
            })
        }
    }

    fun bind(model: DebugConfigItemModel) {
        // The model is assigned before setText because setText fires the text watcher, which saves
        // using model.title. Binding therefore also writes the shown value under that title.
        this.model = model
        viewBinding.run {
            tvTitle.text = model.title
            etValue.setText(model.value)
        }
    }

    private fun saveValueToPreferences(value: String) {
        val preferences =
            view.context.getSharedPreferences(view.getStringRes(AppConstants.PREFERENCES_NAME), Context.MODE_PRIVATE)
        // The preferences file name comes from the PREFERENCES_NAME string resource, and apply()
        // writes asynchronously.
        preferences.edit()
            .putString(model.title, value)
            .apply()
    }
}
