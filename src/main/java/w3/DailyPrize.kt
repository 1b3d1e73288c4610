package w3

/**
 * One day of the daily bonus strip, as the ad's JSON asset gives it (see v3.PrizeProperties), with
 * its place among the opened days. days is the 1-based day; the dialog scrolls to a prize by its id.
 */
data class DailyPrize(
    val type: String? = null,
    val icon: String? = null,
    val color: String? = null,
    val prizeCategory: String? = null,
    val prizeTitles: String? = null,
    val days: Int = 0,
    val prizeValue: String? = null,
    val trackingData: String? = null,
    val buttonColor: String = "#1E88E5",
    val isOpened: Boolean = false,
    val isSelected: Boolean = false,
    val isNext: Boolean = false,
    val isPrevious: Boolean = false,
    val isClaimed: Boolean = false,
    val isPast: Boolean = false,
    val isLast: Boolean = false,
    val isFirst: Boolean = false
) {
    val id: Int get() = days
    val day: Int get() = days
    val title: String get() = prizeTitles.orEmpty()
    val description: String get() = prizeCategory.orEmpty()
    val reward: String get() = prizeValue.orEmpty()
    val bonusType: String get() = type.orEmpty()
    val url: String get() = trackingData.orEmpty()
    val logoUrl: String get() = icon.orEmpty()
    val backgroundColor: String get() = color ?: "#FFFFFF"
    val isActive: Boolean get() = isOpened
    val isLarge: Boolean get() = isSelected
    val isStartDividerActive: Boolean get() = isOpened
    val isEndDividerActive: Boolean get() = isPast
    val isStartDividerNarrow: Boolean get() = isNext
    val isEndDividerNarrow: Boolean get() = isPrevious
}
