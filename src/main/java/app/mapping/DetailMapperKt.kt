/*
 * Flattens a bookmaker entity and its nested match into one BettingMatchModel, converting the logo
 * through ResultViewMapper and copying the colours, bonus texts and url as they are.
 */
package app.mapping

import q4.BookmakerItemEntity
import s4.BettingMatchModel

fun BookmakerItemEntity.toDetail(
    logoMapper: ResultViewMapper,
) = createDetail(logoMapper)

private fun BookmakerItemEntity.createDetail(
    logoMapper: ResultViewMapper,
) = BettingMatchModel(
    id = id,
    logo = logoMapper.mapItem(match.logo),
    primaryColor = match.primaryColor,
    secondaryColor = match.secondaryColor,
    bonusButton = match.bonusButton,
    bonusButtonText = match.bonusButtonText,
    bonusNoOddsText = match.bonusNoOddsText,
    url = match.url,
)
