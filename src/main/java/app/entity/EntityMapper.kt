/*
 * Builds a PlayerTeamEntity from a PlayerDetail, keyed by the career's player id.
 */
package app.entity

fun PlayerDetail.toPlayerSummary(): PlayerTeamEntity {
    return PlayerTeamEntity(
        this.career.player.id,
        this.career,
        this.stats
    )
}
