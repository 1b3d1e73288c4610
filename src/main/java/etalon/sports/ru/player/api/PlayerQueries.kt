/*
 * Builds GraphQL query strings with the Kraph DSL for one player's profile and for one team's
 * roster. Each public method opens a query with a single root field, passes the given id as its
 * argument, and fills in the selection set through private helpers. The helpers only add fields to
 * the builder they receive. Shared pieces such as the team block are therefore reused at several
 * depths. The enums supply argument values for the picture fields.
 */
package etalon.sports.ru.player.api

import me.lazmaid.kraph.Kraph

object PlayerQueries {

    /**
     * The player id goes in unchanged as the "id" argument, so an empty or unknown id still yields
     * a well-formed query string.
     */
    fun queryPlayer(playerId: String): String {
        val schema = Kraph {
            query {
                fieldObject("player", mapOf("id" to playerId)) { addProfile(this) }
            }
        }
        return schema.toGraphQueryString()
    }

    /**
     * Selects "stat_team" rather than a player; its whole selection set comes from addRoster.
     */
    fun queryTeam(teamId: String): String {
        val schema = Kraph {
            query {
                fieldObject("stat_team", mapOf("id" to teamId)) { addRoster(this) }
            }
        }
        return schema.toGraphQueryString()
    }

    /**
     * Adds fields directly onto the builder passed in, so it must be called inside an open
     * fieldObject block such as the "player" root.
     */
    private fun addProfile(root: Kraph.FieldBuilder) {
        root.field("id")
        root.field("name")
        root.field("firstName")
        root.field("lastName")
        root.field("position")
        root.field("dateOfBirth")

        root.fieldObject("avatar") {
            field("main")
        }
        // The same picture field is requested with product and format arguments from the enums
        // below; nationality repeats this with the image format instead.
        root.fieldObject(
            "picture",
            mapOf("productType" to ProductType.TRIBUNA, "format" to VideoFormat.FULLHD)
        ) {
            field("main")
        }
        root.fieldObject("nationality") {
            fieldObject(
                "picture",
                mapOf("productType" to ProductType.TRIBUNA, "format" to ImageFormat.PNG)
            ) {
                field("main")
            }
        }

        // This stat block uses its own field list rather than addStat, so changes to addStat do
        // not reach it.
        root.fieldObject("stat") {
            addTeam(this)
            fieldObject("season") {
                field("name")
                field("shortName")
                fieldObject("tournament") {
                    field("name")
                }
            }
            field("matchesPlayed")
            field("goalsScored")
            field("assists")
        }
        root.fieldObject("totalStat") {
            field("matchesPlayed")
            field("goalsScored")
            field("assists")
            field("avgGoalsConceded")
            field("cleanSheet")
        }
        // These helpers each open their own named object ("lastMatches", "statByYearTeam") on the
        // same root.
        addLastMatches(root)
        addStatByYearTeam(root)
        // Careers get the same team, jersey and loan fields as the roster, plus the five-field
        // stat from addStat.
        root.fieldObject("careers") {
            addPlayerInfo(this)
            addStat(this)
        }
    }

    /**
     * Each lastMatches entry carries the match itself, the player's detailed stat for it, and a
     * team.
     */
    private fun addLastMatches(root: Kraph.FieldBuilder) {
        root.fieldObject("lastMatches") {
            fieldObject("match") {
                field("id")
                field("winner")
                fieldObject("home") {
                    addTeam(this)
                    field("score")
                }
                fieldObject("away") {
                    addTeam(this)
                    field("score")
                }
                field("scheduledAtStamp")
                fieldObject("season") {
                    field("name")
                    field("shortName")
                    fieldObject("tournament") {
                        field("name")
                    }
                }
            }
            // addTotalStat emits an object named "stat" despite its name, so it sits beside
            // "match" in each lastMatches entry.
            addTotalStat(this)
            addTeam(this)
        }
    }

    /**
     * Opens a "stat" object, so callers must not open another "stat" on the same builder.
     */
    private fun addStat(root: Kraph.FieldBuilder) {
        root.fieldObject("stat") {
            field("matchesPlayed")
            field("goalsScored")
            field("assists")
            field("avgGoalsConceded")
            field("cleanSheet")
        }
    }

    private fun addTotalStat(root: Kraph.FieldBuilder) {
        root.fieldObject("stat") {
            field("goalsScored")
            field("assists")
            field("offsides")
            field("shotsOnGoal")
            field("yellowCards")
            field("yellowRedCards")
            field("redCards")
            field("shotsFacedSaved")
            field("goalsConceded")
            field("foulsCommitted")
        }
    }


    /**
     * Unlike addStat, this writes fields straight onto root without a wrapping object.
     */
    private fun addPlayerInfo(root: Kraph.FieldBuilder) {
        addTeam(root)
        root.field("jerseyNumber")
        root.fieldObject("teamLoanOut") {
            field("id")
            field("name")
        }
        root.fieldObject("teamLoanOut") {
            field("id")
            field("name")
        }
        root.fieldObject("teamLoanIn") {
            field("id")
            field("name")
        }
        root.field("active")
    }

    /**
     * The nesting is year, then teams, then items, and each item holds one team's season totals.
     */
    private fun addStatByYearTeam(root: Kraph.FieldBuilder) {
        root.fieldObject("statByYearTeam") {
            field("year")
            fieldObject("teams") {
                fieldObject("items") {
                    addTeam(this)
                    fieldObject("season") {
                        field("name")
                        field("shortName")
                    }
                    field("matchesPlayed")
                    field("goalsScored")
                    field("assists")
                }
            }
        }
    }

    /**
     * Shared by profile stat, both match sides, lastMatches, careers and statByYearTeam items, so
     * editing it changes every one of those selections.
     */
    private fun addTeam(root: Kraph.FieldBuilder) {
        root.fieldObject("team") {
            field("id")
            field("name")
            fieldObject("logo") {
                field("main")
            }
            fieldObject("kit") {
                field("main")
            }
            field("type")
        }
    }

    /**
     * The roster pairs each career with its player and that player's stat; unlike addPlayerInfo,
     * it selects no team or active field.
     */
    private fun addRoster(root: Kraph.FieldBuilder) {
        root.fieldObject("roster") {
            fieldObject("career") {
                field("jerseyNumber")
                fieldObject("teamLoanOut") {
                    field("id")
                    field("name")
                }
                fieldObject("teamLoanIn") {
                    field("id")
                    field("name")
                }
                fieldObject("player") {
                    field("id")
                    field("name")
                    field("firstName")
                    field("lastName")
                    fieldObject("avatar") {
                        field("main")
                    }
                    field("position")
                }
            }
            addStat(this)
        }
    }

    /**
     * These enum constants are used as argument values in fieldObject maps, never as field names.
     */
    internal enum class ProductType {
        TRIBUNA
    }

    internal enum class ImageFormat {
        PNG
    }

    private enum class VideoFormat {
        FULLHD
    }
}
