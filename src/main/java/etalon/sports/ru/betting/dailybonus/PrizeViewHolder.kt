/*
 * Renders one day of a daily-bonus prize strip: a day label, a prize icon, the reward text and
 * dividers on each side. Colors, pixel sizes and the ten day labels are resolved once per holder
 * in field initializers from the item view's context. bind stores the DailyPrize in a lateinit
 * field that every helper and the click handler read, so bind must run before any of them. In
 * compact mode bind also resizes the icon, row padding and divider widths; otherwise those stay as
 * inflated.
 */
package etalon.sports.ru.betting.dailybonus

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.BettingLabelIds
import etalon.sports.ru.betting.MatchEvent
import etalon.sports.ru.betting.databinding.ItemBettingDailyBonusRewardBinding
import etalon.sports.ru.extension.getStringRes
import w3.DailyPrize
import resources.ColorIds

class PrizeViewHolder(
    view: View,
    private val compact: Boolean,
    private val prizeClickListener: (DailyPrize) -> Unit,
) :
    RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemBettingDailyBonusRewardBinding::bind)
    private lateinit var dailyPrizeModel: DailyPrize
    private val activeColor = ContextCompat.getColor(
        itemView.context,
        ColorIds.active
    )
    private val inactiveColor = ContextCompat.getColor(
        itemView.context,
        ColorIds.inactive
    )
    /**
     * Converts dp to whole pixels by truncation; at density 2.75 this gives 165 px, and the small
     * icon gives 121 px.
     */
    private val iconSizeLarge = (60 * itemView.context.resources.displayMetrics.density).toInt()
    private val iconSizeSmall = (44 * itemView.context.resources.displayMetrics.density).toInt()
    private val dividerShortWidth = (6 * itemView.context.resources.displayMetrics.density).toInt()
    private val dividerLongWidth = (10 * itemView.context.resources.displayMetrics.density).toInt()
    private val verticalPadding = (8 * itemView.context.resources.displayMetrics.density).toInt()
    /**
     * Labels are looked up once here, so setDayLabel only picks among stored strings on each bind.
     */
    private val dayLabel1 = itemView.getStringRes(BettingLabelIds.day1)
    private val dayLabel2 = itemView.getStringRes(BettingLabelIds.day2)
    private val dayLabel3 = itemView.getStringRes(BettingLabelIds.day3)
    private val dayLabel4 = itemView.getStringRes(BettingLabelIds.day4)
    private val dayLabel5 = itemView.getStringRes(BettingLabelIds.day5)
    private val dayLabel6 = itemView.getStringRes(BettingLabelIds.day6)
    private val dayLabel7 = itemView.getStringRes(BettingLabelIds.day7)
    private val dayLabel8 = itemView.getStringRes(BettingLabelIds.day8)
    private val dayLabel9 = itemView.getStringRes(BettingLabelIds.day9)
    private val dayLabel10 = itemView.getStringRes(BettingLabelIds.day10)
    /**
     * getPrizeIcons depends on these keys being exactly 1 to 3 and on the map size being 3; each
     * pair is (active, inactive) drawable.
     */
    private val prizeIconMap = mapOf(
        1 to Pair(MatchEvent.firstPrizeActive, MatchEvent.firstPrizeInactive),
        2 to Pair(MatchEvent.secondPrizeActive, MatchEvent.secondPrizeInactive),
        3 to Pair(MatchEvent.thirdPrizeActive, MatchEvent.thirdPrizeInactive)
    )

    init {
        // The handler passes the model stored by the latest bind, so after recycling a click
        // reports the currently shown prize.
        viewBinding.icon.setOnClickListener(this::onPrizeClick)
    }

    private fun onPrizeClick(
        view: View?,
    ) {
        prizeClickListener.invoke(dailyPrizeModel)
    }

    private fun setDayLabel(day: Int, dailyTextView: TextView) {
        // Any day outside 1 to 10, including zero or negative, clears the label to empty text.
        dailyTextView.text = when (day) {
            1 -> dayLabel1
            2 -> dayLabel2
            3 -> dayLabel3
            4 -> dayLabel4
            5 -> dayLabel5
            6 -> dayLabel6
            7 -> dayLabel7
            8 -> dayLabel8
            9 -> dayLabel9
            10 -> dayLabel10
            else -> ""
        }
    }

    private fun setDividerWidth(dividerView: View, isCompactWidth: Boolean) {
        dividerView.layoutParams.apply {
            // A narrow flag picks the short width; the caller requests layout afterwards via the
            // icon's requestLayout.
            width = if (isCompactWidth) dividerShortWidth else dividerLongWidth
        }
    }

    private fun updateDividers(dividerStart: View, dividerEnd: View) {
        dividerEnd.visibility = if (dailyPrizeModel.isLast) View.GONE else View.VISIBLE
        dividerStart.visibility = if (dailyPrizeModel.isFirst) View.GONE else View.VISIBLE

        // Each side is active only if its own flag is set; e.g. start active and end inactive
        // tints start with the active color and end with the inactive one.
        val (startColor, endColor) = when {
            dailyPrizeModel.isStartDividerActive && !dailyPrizeModel.isEndDividerActive -> activeColor to inactiveColor
            !dailyPrizeModel.isStartDividerActive && dailyPrizeModel.isEndDividerActive -> inactiveColor to activeColor
            dailyPrizeModel.isStartDividerActive && dailyPrizeModel.isEndDividerActive -> activeColor to activeColor
            else -> inactiveColor to inactiveColor
        }
        DrawableCompat.setTint(dividerStart.background, startColor)
        DrawableCompat.setTint(dividerEnd.background, endColor)
    }

    private fun updateTextViewColors(color: Int, vararg textViews: TextView) {
        textViews.forEach { it.setTextColor(color) }
    }

    // The icon set cycles with the day number; days with no remainder use the third set
    private fun getPrizeIcons(): Pair<Int, Int> {
        // Day 4 gives key 1 and the first set; day 6 gives key 0, which is absent, so the fallback
        // picks set 3; a negative day like -1 gives key -1 and also falls back.
        val key = dailyPrizeModel.day % prizeIconMap.size
        return prizeIconMap[key] ?: prizeIconMap[3]!!
    }

    /**
     * Returns icon and text color together so the icon and both texts always reflect the same
     * isActive state.
     */
    private fun getPrizeColors(): Pair<Int, Int> =
        if (dailyPrizeModel.isActive) {
            val (activeIcon) = getPrizeIcons()
            activeIcon to activeColor
        } else {
            val (_, inactiveIcon) = getPrizeIcons()
            inactiveIcon to inactiveColor
        }

    private fun adjustPrizeName(dailyPrize: DailyPrize): String = with(dailyPrize) {
        // A reward over 11 characters that has a space is split onto lines at every space; "Free
        // bet 500" (12 characters) becomes three lines, while "Bonus 100" stays on one.
        if (reward.length > 11 && reward.contains(" ")) {
            reward.replace(" ", "\n")
        } else {
            reward
        }
    }

    private fun layoutIcon(binding: ItemBettingDailyBonusRewardBinding) {
        // Large prizes get the bigger icon and no row padding; the rest get the smaller icon
        // padded by 8 dp above and below.
        val (iconSize, padding) = if (dailyPrizeModel.isLarge) {
            iconSizeLarge to 0
        } else {
            iconSizeSmall to verticalPadding
        }

        binding.icon.layoutParams.apply {
            height = iconSize
            width = iconSize
        }
        // Editing layoutParams in place does not trigger a re-measure, so the new icon size needs
        // this request.
        binding.icon.requestLayout()
        binding.root.setPadding(0, padding, 0, padding)
    }

    private fun updateDividerWidths(binding: ItemBettingDailyBonusRewardBinding) {
        setDividerWidth(binding.dividerStart, dailyPrizeModel.isStartDividerNarrow)
        setDividerWidth(binding.dividerEnd, dailyPrizeModel.isEndDividerNarrow)
    }

    fun bind(dailyPrize: DailyPrize) {
        // Stored first because every helper below reads the model instead of taking it as an
        // argument.
        dailyPrizeModel = dailyPrize

        with(viewBinding) {
            setDayLabel(dailyPrize.day, txtDay)
            if (compact) {
                layoutIcon(viewBinding)
                updateDividerWidths(viewBinding)
            }
            // Runs in both modes, so divider visibility and tint are refreshed on every bind of a
            // recycled holder.
            updateDividers(dividerStart, dividerEnd)

            val (iconRes, textColor) = getPrizeColors()
            icon.setImageResource(iconRes)

            updateTextViewColors(textColor, txtDay, txtDailyReward)

            txtDailyReward.text = adjustPrizeName(dailyPrize)
        }
    }

}
