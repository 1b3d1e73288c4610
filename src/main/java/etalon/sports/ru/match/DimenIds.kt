/*
 * Exposes the match screens' dimension resource ids as static fields through @JvmField, so Java
 * callers read them as plain fields under these names rather than through getters.
 */
package etalon.sports.ru.match

/**
 * Dimensions of the match screens, under the names their views use.
 */
object DimenIds {
    @JvmField val statisticLineGap = R.dimen.match_statistic_line_gap
    @JvmField val statisticLineCornerRadius = R.dimen.match_statistic_line_corner_radius
    @JvmField val topPadding = R.dimen.match_lineup_top_padding
    @JvmField val bottomPadding = R.dimen.match_lineup_bottom_padding
    @JvmField val bottomPaddingAlt = R.dimen.match_lineup_bottom_padding_alt
    @JvmField val compactMargin = R.dimen.match_lineup_compact_margin
    @JvmField val wideMargin = R.dimen.match_lineup_wide_margin
}
