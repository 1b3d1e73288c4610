/*
 * Copies a LogoEntity's width, height and url unchanged into a BettingScore.
 */
package app.mapping

import q4.LogoEntity
import s4.BettingScore

fun LogoEntity.toResultView() = createResultView()

private fun LogoEntity.createResultView() = BettingScore(
    width = width,
    height = height,
    url = url,
)
