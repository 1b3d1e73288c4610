/*
 * An id and name pair; tournamentName is another getter over name.
 */
package summary

data class TeamName(val id: String?, val name: String?) {
    val tournamentName: String? get() = name
}
