package summary

import app.match.FormResult
import app.match.PlayerPhoto

data class TeamInfo(
    val id: String?,
    val name: String?,
    val logo: PlayerPhoto?,
    val kit: PlayerPhoto?,
    val lastFive: List<FormResult>?,
    val type: String?,
) {
    /** The team's slug (the ids are slugs, e.g. "borussia_dortmund"). */
    val slug: String? get() = id
    val tag: String? get() = id

    /** The last five results under the names the summary's teasers read. */
    val forms: List<FormResult>? get() = lastFive
    val form: List<FormResult>? get() = lastFive
}
