/*
 * Builds one GraphQL query string with the Kraph DSL for a single fixed team id: its home
 * tournament's current season, and the matches in each current tournament's current season. Each
 * match also asks for both teams' score data and its betting odds. The private helpers extend
 * Kraph.FieldBuilder, so they only run inside a fieldObject block, where they add the nested
 * fields repeated across the query.
 */
package etalon.sports.ru.match.api

import etalon.sports.ru.betting.BettingPlacement
import me.lazmaid.kraph.Kraph

/**
 * Builds the GraphQL request for the team's current tournaments, their current-season matches
 * and the teaser betting odds of each match.
 */
object MatchQuery {
    /**
     * There are no parameters, so the team id, match filter and odds placement are fixed in the
     * produced text.
     */
    fun build(): String = Kraph {
        query {
            fieldObject("stat_team", mapOf("id" to "borussia_dortmund")) {
                field("id")
                fieldObject("homeTournament") {
                    fieldObject("currentSeason") {
                        field("id")
                    }
                }
                fieldObject("currentTournaments") {
                    field("id")
                    fieldObject("currentSeason") {
                        field("id")
                        // The team id is passed again here to narrow the season's matches to that
                        // team's matches.
                        fieldObject("matches", mapOf("idTeam" to "borussia_dortmund")) {
                            field("id")
                            field("currentMinute")
                            field("status")
                            field("scheduledAtStamp")
                            // Home and away use one helper, so both sides always request identical
                            // fields.
                            fieldObject("home") { addTeamScoreFields() }
                            fieldObject("away") { addTeamScoreFields() }
                            fieldObject("season") {
                                field("id")
                                field("name")
                                fieldObject("tournament") {
                                    field("name")
                                    fieldObject("picture", mapOf("productType" to StadiumSection.TRIBUNA, "format" to LogoKind.LOGO)) {
                                        field("main")
                                    }
                                }
                            }
                            // The TEASER placement ends up only as the linkType argument on the
                            // bookmaker widget url.
                            addBettingOddsFields(BettingPlacement.TEASER)
                        }
                    }
                }
            }
        }
    }.toGraphQueryString()

    /**
     * displayProduct changes nothing except the url argument, so every other odds field is the
     * same for any placement.
     */
    private fun Kraph.FieldBuilder.addBettingOddsFields(displayProduct: BettingPlacement) {
        fieldObject("bettingOdds") {
            fieldObject("hxa") {
                field("h")
                field("x")
                field("a")
            }
            fieldObject("bookmaker") {
                field("id")
                fieldObject("matchWidget") {
                    fieldObject("logo") {
                        field("url")
                        field("width")
                        field("height")
                    }
                    field("url", mapOf("linkType" to displayProduct))
                    field("bonusButton")
                    field("bonusButtonText")
                    field("bonusNoOddsText")
                    field("primaryColor")
                    field("secondaryColor")
                }
            }
        }
    }

    private fun Kraph.FieldBuilder.addTeamScoreFields() {
        fieldObject("team") {
            field("id")
            field("name")
            addTeamMediaFields()
            fieldObject("lastFive") {
                field("pointsDiff")
            }
        }
        // score and penaltyScore are siblings of team, not fields inside it.
        field("score")
        field("penaltyScore")
    }

    /**
     * Logo and kit each request only their main field.
     */
    private fun Kraph.FieldBuilder.addTeamMediaFields() {
        fieldObject("logo") {
            field("main")
        }
        fieldObject("kit") {
            field("main")
        }
    }
}
