/*
 * Lays out a goal row for either side. The away side is drawn by turning the whole container 180
 * degrees. Paddings are read once per holder.
 */
package etalon.sports.ru.match.item.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.ConstraintContainerBinding as ItemMatchGoalBinding
import etalon.sports.ru.extension.getDimensionPixel
import etalon.sports.ru.match.DimenIds

internal class GoalViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
	private val viewBinding by viewBinding(ItemMatchGoalBinding::bind)

	private val topPadding = itemView.getDimensionPixel(DimenIds.topPadding)
	private val bottomPadding = itemView.getDimensionPixel(DimenIds.bottomPadding)
	private val bottomPaddingAlt = itemView.getDimensionPixel(DimenIds.bottomPaddingAlt)

	fun bind(model: MatchGoalModel) {
		with(viewBinding) {
			if (model.isHome) {
				// Rotation and padding are set in both branches, so a recycled holder never keeps
				// the other side's values.
				container.rotation = 0F
				container.setPadding(0, 0, 0, bottomPadding)
			} else {
				// The rotation turns the drawn content as well, so the top padding set here shows
				// at the visual bottom.
				container.rotation = 180F
				container.setPadding(0, topPadding, 0, bottomPaddingAlt)
			}
		}
	}
}
