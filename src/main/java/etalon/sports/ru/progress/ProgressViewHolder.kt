/*
 * Plain holder for the inflated progress row; it keeps no view references.
 */
package etalon.sports.ru.progress

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
