/*
 * Gets the adapter of a dialog's list, or null when there is no RecyclerView or no adapter.
 */
package app.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getListAdapter() : RecyclerView.Adapter<*>? {
    return view.contentLayout.recyclerView?.adapter
}
