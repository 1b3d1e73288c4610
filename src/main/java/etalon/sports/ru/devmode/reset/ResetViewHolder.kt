/*
 * Shows the reset button row. On click it runs the platform's pm clear command for the package
 * name read from a string resource.
 */
package etalon.sports.ru.devmode.reset

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.AppConstants
import etalon.sports.ru.devmode.databinding.ItemDeveloperResetBinding
import etalon.sports.ru.extension.reportError

class ResetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemDeveloperResetBinding::bind)

    /**
     * The listener is attached once at construction, because the delegate's bind step does nothing
     * for this row.
     */
    init {
        viewBinding.resetButton.setOnClickListener {
            try {
                val packageName = view.context.getString(AppConstants.PACKAGE_NAME)
                Runtime.getRuntime().exec("pm clear $packageName")
            } catch (e: Exception) {
                // Errors from the resource lookup or the process launch are reported instead of
                // propagating out of the click.
                e.reportError()
            }
        }
    }

    companion object
}
