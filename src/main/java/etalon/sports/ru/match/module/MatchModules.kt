/*
 * Declares the Koin definitions of the match feature in two modules. matchDataModule builds the
 * data-layer mappers and one shared MatchRepository that receives sixteen of them, resolved by
 * type. matchModule adds the screen-level mappers, a MatchService and a MatchPresenter that takes
 * its view as a definition parameter. Each get() is resolved by type when a definition is created,
 * so a dependency can come from either module once both are loaded. The getter properties and
 * holder objects at the end return these modules under other names.
 */
package etalon.sports.ru.match.module

import app.event.mapping.EventValueMapper
import app.event.mapping.SportEventMapper
import app.mapper.BettingOddsDataMapper
import app.mapper.KitMapper
import app.mapper.LastFiveMapper
import app.mapper.LogoMapper
import app.mapper.MatchScoreDataMapper
import app.mapper.PlayerRatingDataMapper
import app.mapper.StatSeasonMapper
import app.mapper.StatisticTeamDataMapper
import app.mapper.StatisticTeamMapper
import app.mapper.StatisticTeamStatMapper
import app.mapper.StatisticsMapper
import app.mapper.TeamLogoDataMapper
import app.mapper.TeamMatchDataMapper
import app.mapper.TeamMatchMapper
import app.mapper.TournamentDataMapper
import app.mapper.TournamentMatchDataMapper
import app.mapper.TournamentMatchMapper
import app.mapper.TournamentSeasonDataMapper
import app.mapper.match.MatchHeaderMapper
import app.mapper.sports.TourMapper
import app.team.mapper.EventMapper
import app.team.mapper.MatchLineupMapper
import app.team.mapper.PlayerMapper2
import app.team.mapper.PlayerStatsMapper
import app.team.mapper.SideMatchMapper
import app.team.mapper.TeamCareerMapper
import app.team.mapper.TeamLineupMapper
import b7.BettingOddsMapper
import app.statistic.mapper.StatisticSeasonMapper
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchRepository
import etalon.sports.ru.match.MatchService
import etalon.sports.ru.match.MatchServiceImpl
import etalon.sports.ru.match.MatchView
import java.util.Date
import mappers.MatchCenterMapper
import mapper.MatchInfoMapper
import mapper.MatchMapper
import mapper.OtherMatchMapper
import mapper.RefereeMapper
import mapper.SeasonMapper
import mapper.SideTeamMapper
import mapper.SideTeamMapper2
import mapper.TeamMapper2
import mapper.TeamSummaryMapper
import mapper.TotalMatchesMapper
import mapper.UserMapper
import mapper.VersusMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** The match data: the mappers of every match operation and the MatchRepository that runs them. */
val matchDataModule: Module = module {
    // A factory builds a new instance on every resolution; in this block only the repository below
    // is kept and reused.
    factory { LogoMapper() }
    factory { KitMapper() }
    factory { LastFiveMapper() }
    // Each get() is matched to a constructor parameter by type at creation. If a constructor gains
    // a parameter whose type has no definition in a loaded module, resolution fails at runtime,
    // not at compile time.
    factory { TeamMatchDataMapper(get(), get(), get()) }
    factory { TeamMatchMapper(get()) }
    factory { TournamentDataMapper() }
    factory { TournamentSeasonDataMapper(get()) }
    factory { MatchScoreDataMapper() }
    factory { TeamLogoDataMapper(get()) }
    factory { PlayerRatingDataMapper() }
    factory { BettingOddsDataMapper(get(), get()) }
    factory { StatisticsMapper(get(), get(), get()) }
    factory { StatisticTeamMapper() }
    factory { StatisticTeamStatMapper(get(), get()) }
    factory { StatisticTeamDataMapper(get(), get()) }
    factory { StatSeasonMapper(get()) }
    factory { TournamentMatchDataMapper(get(), get()) }
    factory { TournamentMatchMapper(get()) }
    factory { BettingOddsMapper(get()) }
    // mapper.LogoMapper has the same simple name as the imported app.mapper LogoMapper but is a
    // different type, so the qualified name keeps both definitions apart;
    // app.team.mapper.LogoMapper below is a third one.
    factory { mapper.LogoMapper() }
    factory { mapper.TeamCareerMapper() }
    factory { TeamMapper2(get(), get()) }
    factory { EventValueMapper(get()) }
    factory { SportEventMapper(get()) }
    factory { TeamSummaryMapper(get()) }
    factory { SideTeamMapper2(get()) }
    factory { SideTeamMapper(get()) }
    factory { OtherMatchMapper(get()) }
    factory { RefereeMapper() }
    factory { VersusMapper() }
    factory { SeasonMapper() }
    factory { MatchMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UserMapper() }
    factory { MatchInfoMapper() }
    factory { TotalMatchesMapper(get()) }
    factory { app.mapper.sports.PlayerMapper(get()) }
    factory { app.mapper.sports.MatchMapper(get(), get()) }
    factory { TourMapper(get()) }
    factory { app.team.mapper.LogoMapper() }
    factory { PlayerMapper2() }
    factory { TeamCareerMapper(get()) }
    factory { app.team.mapper.TeamMapper(get(), get()) }
    factory { app.team.mapper.PlayerMapper(get()) }
    factory { TeamLineupMapper(get()) }
    factory { MatchLineupMapper(get(), get()) }
    factory { PlayerStatsMapper(get()) }
    factory { EventMapper(get()) }
    factory { SideMatchMapper(get(), get()) }
    factory { MatchHeaderMapper() }
    // single creates one MatchRepository per Koin context and shares it with every consumer. The
    // mapper instances it receives are the ones resolved when it is first created.
    single {
        MatchRepository(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}

/** The match screens: the presenter each view asks for and the service it runs through. */
val matchModule: Module = module {
    factory { mappers.MatchMapper() }
    factory { MatchCenterMapper(get()) }
    factory { app.team.TeamMapper() }
    factory { app.statistic.mapper.StatisticTeamSeasonMapper(get()) }
    factory { app.statistic.mapper.StatisticTeamStandingMapper() }
    factory { app.statistic.mapper.StatisticTeamMapper(get(), get()) }
    factory { StatisticSeasonMapper(get()) }
    // Date() is evaluated each time this factory runs, so every new MatchService gets the moment
    // of its own creation, not the moment the module was loaded.
    factory<MatchService> { MatchServiceImpl(get(), get(), get(), get(), Date()) }
    // The view is a definition parameter, so callers must supply it, for example with
    // parametersOf(view), or resolution fails. Each request builds a new presenter bound to that
    // view.
    factory { (view: MatchView) -> MatchPresenter(get(), get(), view) }
}

// The names the screens load the match modules under.
val matchListModule: Module get() = matchModule
/**
 * These are getters, evaluated on each access, and each returns the same module value as its
 * target; matchCommonModule is identical to matchModule.
 */
val matchCommonModule: Module get() = matchModule
val moduleHolder: Module get() = matchDataModule
val matchModuleDefinitionHolder: Module get() = matchModule

fun getModule(): Module = matchModule

object MatchModule {
    fun getModule(): Module = module
}

object ModuleHolder {
    fun getModule(): Module = matchDataModule
}

/**
 * These holder objects only forward: MatchModuleProvider and MatchModuleDefinitionHolder both
 * return matchModule, and ModuleHolder returns matchDataModule.
 */
object MatchModuleProvider {
    fun getModule(): Module = matchModule
}

object MatchModuleDefinitionHolder {
    fun getModule(): Module = matchModule
}
