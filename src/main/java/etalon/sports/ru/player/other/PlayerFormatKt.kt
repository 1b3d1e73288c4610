/*
 * Formats API dates for display and reads display values out of player models: ISO dates become
 * day-month-year text, a player's name becomes a label, and the first active club career is picked
 * from a career list. Both date helpers share one formatter and switch its pattern between parsing
 * and printing.
 */
package etalon.sports.ru.player.other

import etalon.sports.ru.extension.isGerman
import etalon.sports.ru.player.model.PlayerCareerModel
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.model.TeamModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared mutable state: each helper sets the parse pattern, then the output pattern. The German
 * locale sets month names, so "2023-05-07" prints as "07 Mai 2023", or as "07. Mai 2023" from the
 * dotted variant.
 */
private var dateFormat = SimpleDateFormat("", Locale("de"))

private fun formatShortDate(date: String): String {
    // The pattern must be set again here because the previous call left the output pattern in
    // place; input in any other form makes parse throw.
    dateFormat.applyPattern("yyyy-MM-dd")
    val parsed = dateFormat.parse(date)

    dateFormat.applyPattern("dd MMM yyyy")

    return dateFormat.format(parsed)
}

private fun formatDottedDate(date: String): String {
    dateFormat.applyPattern("yyyy-MM-dd")
    val parsed = dateFormat.parse(date)

    dateFormat.applyPattern("dd. MMM yyyy")

    return dateFormat.format(parsed)
}

fun String.formatLocalizedDate(): String {
    return if (isGerman()) formatDottedDate(this) else formatShortDate(this)
}

/**
 * Returns the team's logo when isHomeTeam is true, otherwise its kit.
 */
fun TeamModel.getTeamName(isHomeTeam: Boolean): String? {
    return if (isHomeTeam) logo.url else kit.url
}

fun PlayerModel.buildPlayerInfo(): StringBuilder {
    val info = StringBuilder()
    // Falls back to name only when both parts are empty. A first name alone gives one line, and a
    // last name alone starts with a line break.
    if (firstName.isEmpty() && lastName.isEmpty()) {
        info.append(name)
    } else {
        if (firstName.isNotEmpty()) info.append(firstName)
        if (lastName.isNotEmpty()) {
            info.append('\n')
            info.append(lastName)
        }
    }
    return info
}

fun List<PlayerCareerModel>.getClubTeamName(): String? {
    this.forEach {
        // The first career that is active (flag 1) and of club type wins. The result is null when
        // nothing matches, including for an empty list.
        if (it.active == 1) {
            if (it.team?.type == "club") {
                return it.team.id
            }
        }
    }
    return null
}

fun List<PlayerCareerModel>.getClubCareer(): PlayerCareerModel? {
    forEach {
        if (it.active == 1) {
            if (it.team?.type == "club") {
                return it
            }
        }
    }
    return null
}
