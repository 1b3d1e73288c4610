package etalon.sports.ru.player.api

import me.lazmaid.kraph.Kraph

object PlayerQueries {

    /**
     * playerId goes into the arguments map as given; nothing here checks it for empty or malformed
     * values.
     */
    fun queryPlayer(playerId: String): String {
        val schema = Kraph {
            f {
                d("player", mapOf("id" to playerId)) { addProfile(this) }
            }
        }
        val query = schema.g()
        return query
    }

    fun queryTeam(teamId: String): String {
        val schema = Kraph {
            f {
                d("stat_team", mapOf("id" to teamId)) { addRoster(this) }
            }
        }
        val query = schema.g()
        return query
    }

    private fun addProfile(root: Kraph.b_2) {
        root.c("id")
        root.c("name")
        root.c("firstName")
        root.c("lastName")
        root.c("position")
        root.c("dateOfBirth")

        root.e("avatar") {
            c("main")
        }
        root.d(
            "picture",
            mapOf("productType" to ProductType.TRIBUNA, "format" to VideoFormat.FULLHD)
        ) {
            c("main")
        }
        root.e("nationality") {
            d(
                "picture",
                mapOf("productType" to ProductType.TRIBUNA, "format" to ImageFormat.PNG)
            ) {
                c("main")
            }
        }

        root.e("stat") {
            addTeam(this)
            e("season") {
                c("name")
                c("shortName")
                e("tournament") {
                    c("name")
                }
            }
            c("matchesPlayed")
            c("goalsScored")
            c("assists")
        }
        root.e("totalStat") {
            c("matchesPlayed")
            c("goalsScored")
            c("assists")
            c("avgGoalsConceded")
            c("cleanSheet")
        }
        // Both helpers take the profile root, so their blocks sit beside stat and totalStat, not
        // inside them.
        addLastMatches(root)
        addStatByYearTeam(root)
        root.e("careers") {
            addPlayerInfo(this)
            addStat(this)
        }
    }

    private fun addLastMatches(root: Kraph.b_2) {
        root.e("lastMatches") {
            e("match") {
                c("id")
                c("winner")
                e("home") {
                    addTeam(this)
                    c("score")
                }
                e("away") {
                    addTeam(this)
                    c("score")
                }
                c("scheduledAtStamp")
                e("season") {
                    c("name")
                    c("shortName")
                    e("tournament") {
                        c("name")
                    }
                }
            }
            addTotalStat(this)
            addTeam(this)
        }
    }

    /**
     * Shared by careers and roster. The player's own stat and totalStat blocks list their fields
     * inline, so edits here do not reach them.
     */
    private fun addStat(root: Kraph.b_2) {
        root.e("stat") {
            c("matchesPlayed")
            c("goalsScored")
            c("assists")
            c("avgGoalsConceded")
            c("cleanSheet")
        }
    }

    /**
     * This also uses the name "stat", as addStat does, but with per-event counts. Only lastMatches
     * uses it; careers and roster use addStat.
     */
    private fun addTotalStat(root: Kraph.b_2) {
        root.e("stat") {
            c("goalsScored")
            c("assists")
            c("offsides")
            c("shotsOnGoal")
            c("yellowCards")
            c("yellowRedCards")
            c("redCards")
            c("shotsFacedSaved")
            c("goalsConceded")
            c("foulsCommitted")
        }
    }


    private fun addPlayerInfo(root: Kraph.b_2) {
        addTeam(root)
        root.c("jerseyNumber")
        root.e("teamLoanOut") {
            c("id")
            c("name")
        }
        root.e("teamLoanOut") {
            c("id")
            c("name")
        }
        root.e("teamLoanIn") {
            c("id")
            c("name")
        }
        root.c("active")
    }

    private fun addStatByYearTeam(root: Kraph.b_2) {
        root.e("statByYearTeam") {
            c("year")
            e("teams") {
                e("items") {
                    addTeam(this)
                    // Unlike the season blocks under stat and lastMatches, this one has no
                    // tournament.
                    e("season") {
                        c("name")
                        c("shortName")
                    }
                    c("matchesPlayed")
                    c("goalsScored")
                    c("assists")
                }
            }
        }
    }

    /**
     * Shared by stat, lastMatches (home, away and the outer block), statByYearTeam items and
     * careers, so a field added here appears in every one of them.
     */
    private fun addTeam(root: Kraph.b_2) {
        root.e("team") {
            c("id")
            c("name")
            e("logo") {
                c("main")
            }
            e("kit") {
                c("main")
            }
            c("type")
        }
    }

    /**
     * Roster entries repeat a trimmed career and player shape instead of reusing addPlayerInfo, so
     * career field changes must be made in both places.
     */
    private fun addRoster(root: Kraph.b_2) {
        root.e("roster") {
            e("career") {
                c("jerseyNumber")
                e("teamLoanOut") {
                    c("id")
                    c("name")
                }
                e("teamLoanIn") {
                    c("id")
                    c("name")
                }
                e("player") {
                    c("id")
                    c("name")
                    c("firstName")
                    c("lastName")
                    e("avatar") {
                        c("main")
                    }
                    c("position")
                }
            }
            addStat(this)
        }
    }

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
