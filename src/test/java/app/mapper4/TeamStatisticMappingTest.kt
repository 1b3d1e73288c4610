/*
 * Builds one TeamStatFragment by hand and runs it through the entity mapper tree, then the view
 * mapper tree. The first test checks that the team id, tournament type, season, standing ranks,
 * the last match with its sides' images and a roster player with stats and badges reach the view
 * model. The second test maps the same fragment again and checks the fallbacks for a tournament
 * type the enum does not know, a badge with no value and a null badge. Both trees are wired by
 * hand from their component mappers.
 */
package app.mapper4

import etalon.sports.ru.fragment.LogoFragment
import etalon.sports.ru.fragment.SideFragment
import etalon.sports.ru.fragment.TeamStatFragment
import etalon.sports.ru.fragment.TeamStatFragment.*
import etalon.sports.ru.team.MatchOutcome
import etalon.sports.ru.team.TopPlayerCategory
import etalon.sports.ru.team.TournamentType
import etalon.sports.ru.type.MatchResult
import etalon.sports.ru.type.PlayerBadgeType
import model.EmptyStatisticViewModel
import model.TopScorerViewModel
import model.ToughGuyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The team tab's statistics: TeamStatFragment through the entity mappers to the view models. */
class TeamStatisticMappingTest {
    /**
     * Tournaments, last five matches and player profiles each get their own nested mapper chain,
     * and the view tree below follows the same shape.
     */
    private val entityMapper = TournamentEntityDataMapper(
        CurrentSeasonEntityMapper(TournamentsEntityMapper(TeamEntityMapper(), TeamStandingEntityMapper(TeamEntityDataMapper()))),
        LastFiveEntityDataMapper(MatchEntityDataMapper(MatchListEntityMapper(MatchEntityMapper(PlayerEntityDataMapper())))),
        PlayerProfileEntityMapper(
            StatisticEntityMapper(ManagerEntityDataMapper(), TopScorerEntityMapper(), ToughGuyEntityMapper()),
            CareerEntityMapper(PlayerEntityMapper(PlayerEntityDataMapper())),
            StageEntityDataMapper()
        )
    )
    private val viewMapper = TournamentViewMapper(
        CurrentSeasonViewMapper(TournamentsViewMapper(TeamViewMapper(), GroupViewMapper(TeamViewMapper2()))),
        LastFiveViewMapper(MatchViewMapper2(MatchListViewMapper(MatchViewMapper(PlayerViewMapper2())))),
        PlayerProfileViewMapper(
            StatisticViewMapper(TopAssistViewMapper(), TopScorerViewMapper(), ToughGuyViewMapper()),
            CareerViewMapper(PlayerViewMapper(PlayerViewMapper2())),
            StageViewMapper()
        )
    )

    /**
     * logo wraps a URL in a LogoFragment. side builds a team side whose logo URL is "<id>.png" and
     * whose kit URL is "<id>-kit.png", so the first test can tell which of the two a mapped image
     * came from.
     */
    private fun logo(url: String) = LogoFragment("Image", url)
    private fun side(id: String) = SideFragment(
        "Side", SideFragment.Team("Team", id, "Team $id",
            SideFragment.Logo("Image", SideFragment.Logo.Fragments(logo("$id.png"))),
            SideFragment.Kit("Image", SideFragment.Kit.Fragments(logo("$id-kit.png"))))
    )
    private fun achievement(type: PlayerBadgeType, value: Value?) = Achievement("Achievement", type, value)

    /**
     * Fixture edge cases: a standing list with a null row, a second tournament typed "friendly"
     * with no season, a top-assist badge with no value, and a null badge.
     */
    private val fragment = TeamStatFragment(
        "StatTeam", "bvb",
        listOf(
            CurrentTournament("Current", "CUP", CurrentSeason("Season", "s1", "2023/24", Tournament("Tournament", "t1"),
                TeamStanding("Standing", listOf(Total("Row", 2, "A"), null)))),
            CurrentTournament("Current", "friendly", null)
        ),
        listOf(LastFive("LastFive", Match("Match", "m1", MatchResult.HOME,
            Home("Side", Home.Fragments(side("home"))), Away("Side", Away.Fragments(side("away")))))),
        listOf(Roster("Roster",
            Career("Career", Player("Player", "p1", "Reus", "Marco", "Reus", Avatar("Image", Avatar.Fragments(logo("reus.png"))))),
            listOf(
                achievement(PlayerBadgeType.TOP_SCORER, Value("Value", AsStatTopScorer("Scorer", 11), null, null)),
                achievement(PlayerBadgeType.TOUGH_GUY, Value("Value", null, null, AsStatToughGuy("Tough", 1, 6))),
                achievement(PlayerBadgeType.TOP_ASSIST, null),
                null
            ),
            Stat("Stat", 30)))
    )

    @Test
    fun teamStatisticReachesTheTeamTabModels() {
        val view = viewMapper.map(entityMapper.map(fragment))!!
        assertEquals("bvb", view.teamId)

        val cup = view.currentTournaments[0]
        assertEquals(TournamentType.CUP, cup.type)
        assertEquals("2023/24", cup.currentSeason!!.seasonName)
        assertEquals("t1", cup.currentSeason!!.team!!.id)
        // Only rank 2 arrives, so the null standing row does not reach the view model.
        assertEquals(listOf(2), cup.currentSeason!!.teamStanding!!.teams.map { it.rank })

        val match = view.lastFive.single().match!!
        assertEquals(MatchOutcome.HOME, match.winner)
        assertEquals("home.png", match.home!!.logo!!.homeImage!!.main)
        // The away side's image comes from its kit URL, while the home side's comes from its logo
        // URL.
        assertEquals("away-kit.png", match.away!!.logo!!.awayImage!!.main)

        val player = view.roster.single()
        assertEquals("Reus", player.career!!.player!!.name)
        assertEquals("reus.png", player.career!!.player!!.logoSummary!!.main)
        assertEquals(30, player.stats!!.matchesPlayed)
        // Each badge value fills only one branch: the scorer branch maps to
        // TopScorerViewModel(11), and the tough-guy branch maps from both of its numbers to
        // ToughGuyViewModel(1, 6).
        assertEquals(TopScorerViewModel(11), player.achievements[0].statistic)
        assertEquals(TopPlayerCategory.TOP_SCORER, player.achievements[0].category)
        assertEquals(ToughGuyViewModel(1, 6), player.achievements[1].statistic)
    }

    @Test
    fun unknownTournamentTypeAndMissingBadgeValueFallBack() {
        val view = viewMapper.map(entityMapper.map(fragment))!!
        // "friendly" matches no TournamentType, so the type falls back to TOURNAMENT.
        assertEquals(TournamentType.TOURNAMENT, view.currentTournaments[1].type)
        val assist = view.roster.single().achievements[2]
        assertTrue(assist.statistic is EmptyStatisticViewModel)
        assertEquals(TopPlayerCategory.TOP_ASSIST, assist.category)
        // Four badges go in and three come out: the null entry is dropped, while the value-less
        // assist badge is kept with an empty statistic.
        assertEquals(3, view.roster.single().achievements.size)
    }
}
