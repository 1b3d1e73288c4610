package etalon.sports.ru.fallback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Fallback view holder for items that no other delegate handles.
 */
class FallbackViewHolder(view: View) : RecyclerView.ViewHolder(view)
