package app.career

import etalon.sports.ru.player.model.StatisticBaseModel
import etalon.sports.ru.player.model.StatisticCareerModel

/** One squad row: the player's career at the club and his season statistics (CareerDataMapper). */
data class CareerData(
    val career: StatisticCareerModel,
    val status: StatisticBaseModel
)
