package w3

/**
 * One day of the daily bonus strip: the sponsor's prize and its place among the opened days.
 * id and day are the 1-based day; the dialog scrolls to a prize by its id.
 */
data class DailyPrize(
    val id: Int = 0,
    val day: Int = id,
    val title: String = "",
    val description: String = "",
    val reward: String = "",
    val bonusType: String = "",
    val url: String = "",
    val logoUrl: String = "",
    val backgroundColor: String = "#FFFFFF",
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
    val isActive: Boolean get() = isOpened
    val isLarge: Boolean get() = isSelected
    val isStartDividerActive: Boolean get() = isOpened
    val isEndDividerActive: Boolean get() = isPast
    val isStartDividerNarrow: Boolean get() = isNext
    val isEndDividerNarrow: Boolean get() = isPrevious
}
