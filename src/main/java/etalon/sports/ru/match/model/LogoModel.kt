package etalon.sports.ru.match.model

/** A team logo or kit image as the statistic tab shows it. */
data class LogoModel(val url: String?)
