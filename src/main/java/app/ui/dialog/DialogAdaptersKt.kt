package app.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.c_2

fun c_2.getListAdapter() : RecyclerView.Adapter<*>? {
    // Null when the content layout has no recycler view, or it has no adapter.
    return i().contentLayout.recyclerView?.adapter
}
