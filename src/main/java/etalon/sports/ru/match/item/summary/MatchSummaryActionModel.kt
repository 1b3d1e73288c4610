/*
 * Pairs the caption text shown by ActionViewHolder with the action reported when it is clicked.
 */
package etalon.sports.ru.match.item.summary

internal data class MatchSummaryActionModel(
    val title: String,
    val action: MatchSummaryAction
)
