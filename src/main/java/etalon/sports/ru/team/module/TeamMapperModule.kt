/*
 * Koin module with two factory definitions, each wiring a whole mapper tree inline. The two trees
 * mirror each other branch for branch: current season, last five and player profile, each built
 * from nested mappers of matching shape. Because both are factories, every request builds a new
 * tree, and no mapper instance is shared between callers. Koin keys the definitions by their
 * result types, which differ, so the two entries do not clash.
 */
package etalon.sports.ru.team.module

import app.mapper4.CareerEntityMapper
import app.mapper4.CareerViewMapper
import app.mapper4.CurrentSeasonEntityMapper
import app.mapper4.CurrentSeasonViewMapper
import app.mapper4.GroupViewMapper
import app.mapper4.LastFiveEntityDataMapper
import app.mapper4.LastFiveViewMapper
import app.mapper4.ManagerEntityDataMapper
import app.mapper4.MatchEntityDataMapper
import app.mapper4.MatchEntityMapper
import app.mapper4.MatchListEntityMapper
import app.mapper4.MatchListViewMapper
import app.mapper4.MatchViewMapper
import app.mapper4.MatchViewMapper2
import app.mapper4.PlayerEntityDataMapper
import app.mapper4.PlayerEntityMapper
import app.mapper4.PlayerProfileEntityMapper
import app.mapper4.PlayerProfileViewMapper
import app.mapper4.PlayerViewMapper
import app.mapper4.PlayerViewMapper2
import app.mapper4.StageEntityDataMapper
import app.mapper4.StageViewMapper
import app.mapper4.StatisticEntityMapper
import app.mapper4.StatisticViewMapper
import app.mapper4.TeamEntityDataMapper
import app.mapper4.TeamEntityMapper
import app.mapper4.TeamStandingEntityMapper
import app.mapper4.TeamViewMapper
import app.mapper4.TeamViewMapper2
import app.mapper4.TopAssistViewMapper
import app.mapper4.TopScorerEntityMapper
import app.mapper4.TopScorerViewMapper
import app.mapper4.ToughGuyEntityMapper
import app.mapper4.ToughGuyViewMapper
import app.mapper4.TournamentEntityDataMapper
import app.mapper4.TournamentViewMapper
import app.mapper4.TournamentsEntityMapper
import app.mapper4.TournamentsViewMapper
import org.koin.core.module.Module

/** The team tab's mappers: TeamStatFragment to the domain statistic, and on to the shown items. */
val module: Module = org.koin.dsl.module {
    // Nothing is fetched through get(); every nested mapper is constructed here, so swapping one
    // means editing this expression rather than adding a Koin definition.
    factory {
        // PlayerEntityDataMapper is built twice, under the last-five branch and under the career
        // branch; these are two separate objects.
        TournamentEntityDataMapper(
            CurrentSeasonEntityMapper(TournamentsEntityMapper(TeamEntityMapper(), TeamStandingEntityMapper(TeamEntityDataMapper()))),
            LastFiveEntityDataMapper(MatchEntityDataMapper(MatchListEntityMapper(MatchEntityMapper(PlayerEntityDataMapper())))),
            PlayerProfileEntityMapper(
                StatisticEntityMapper(ManagerEntityDataMapper(), TopScorerEntityMapper(), ToughGuyEntityMapper()),
                CareerEntityMapper(PlayerEntityMapper(PlayerEntityDataMapper())),
                StageEntityDataMapper()
            )
        )
    }
    factory {
        // This tree pairs with the one above: GroupViewMapper takes TeamViewMapper2 where
        // TeamStandingEntityMapper takes TeamEntityDataMapper. The statistic branch starts with
        // TopAssistViewMapper where the entity side starts with ManagerEntityDataMapper, and
        // PlayerViewMapper2 appears twice.
        TournamentViewMapper(
            CurrentSeasonViewMapper(TournamentsViewMapper(TeamViewMapper(), GroupViewMapper(TeamViewMapper2()))),
            LastFiveViewMapper(MatchViewMapper2(MatchListViewMapper(MatchViewMapper(PlayerViewMapper2())))),
            PlayerProfileViewMapper(
                StatisticViewMapper(TopAssistViewMapper(), TopScorerViewMapper(), ToughGuyViewMapper()),
                CareerViewMapper(PlayerViewMapper(PlayerViewMapper2())),
                StageViewMapper()
            )
        )
    }
}
