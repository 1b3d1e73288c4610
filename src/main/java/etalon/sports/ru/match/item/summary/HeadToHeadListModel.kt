package etalon.sports.ru.match.item.summary

import summary.TeamInfo

/**
 * Модель элемента списка очных встреч
 *
 * @property scoreHome       - счет хозяев
 * @property penaltyHome     - пенальти хозяев
 * @property scoreAway       - счет гостей
 * @property penaltyAway     - пенальти гостей
 * @property isLast          - последний элемент списка
 */
data class HeadToHeadListModel(
    val scoreHome: Int,
    val penaltyHome: Int,
    val scoreAway: Int,
    val penaltyAway: Int,
    val tournament: String,
    val teamHome: TeamInfo?,
    val teamAway: TeamInfo?,
    var isLast: Boolean = false
)
