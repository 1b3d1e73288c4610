/*
 * Registers the player mappers with Koin as singletons, so each one is built once per Koin
 * container and then shared. Every constructor argument is filled by get(), which Koin resolves
 * from the parameter's declared type when the singleton is first requested. Because resolution is
 * lazy, the order of the declarations below does not matter.
 */
package etalon.sports.ru.player.module

import app.player.mapper.AvatarMapper
import app.player.mapper.LastMatchesMapper
import app.player.mapper.MatchMapper
import app.player.mapper.NationalityMapper
import app.player.mapper.PlayerMapper
import app.player.mapper.PlayerSeasonStatMapper
import app.player.mapper.PlayerCareerMapper
import app.player.mapper.PlayerTotalStatMapper
import app.player.mapper.SeasonMapper
import app.player.mapper.SideMapper
import app.player.mapper.StatByYearTeamMapper
import app.player.mapper.StatisticBaseMapper
import app.player.mapper.StatisticCareerMapper
import app.player.mapper.StatisticMatchMapper
import app.player.mapper.TeamLoanMapper
import app.player.mapper.TeamMapper
import app.player.mapper.TeamPlayerMapper
import app.player.mapper.TournamentMapper
import app.player.mapper.YearTeamMapper
import app.player.mapper.CareerDataMapper
import org.koin.dsl.module

/**
 * override = true lets a definition here replace a definition of the same type from another loaded
 * module, instead of Koin failing with a conflict when the modules are loaded.
 */
val playerModule = module(override = true) {
    // Argument-free mappers like this have no dependencies, so creating them never fails on a
    // missing definition.
    single {
        AvatarMapper()
    }

    single {
        PlayerCareerMapper(
            teamDataMapper = get(),
            loanMapper = get(),
            statisticMapper = get()
        )
    }

    // This has the most injected collaborators. If any parameter type has no loaded definition,
    // Koin throws only when this singleton is first resolved, not when the module is loaded.
    single {
        PlayerMapper(
            playerCareerModelDataMapper = get(),
            avatarMapper = get(),
            nationalityMapper = get(),
            lastMatchesMapper = get(),
            playerSeasonMapper = get(),
            playerTotalStatMapper = get(),
            statByYearMapper = get(),
        )
    }

    single {
        CareerDataMapper(
            careerMapper = get(),
            baseMapper = get()
        )
    }

    single {
        PlayerTotalStatMapper()
    }

    single {
        PlayerSeasonStatMapper(
            teamModelDataMapper = get(),
            seasonStatDataMapper = get()
        )
    }

    single {
        StatisticBaseMapper()
    }

    single {
        StatisticCareerMapper(
            teamDataMapper = get(),
            playerMapper = get(),
            loanMapper = get()
        )
    }

    single {
        StatisticMatchMapper()
    }

    single {
        TeamMapper(
            avatarMapper = get()
        )
    }

    single {
        TeamLoanMapper()
    }

    single {
        TeamPlayerMapper(
            avatarMapper = get()
        )
    }

    single {
        LastMatchesMapper(
            mapper = get(),
            statMapper = get(),
            teamMapper = get()
        )
    }

    single {
        MatchMapper(
            mapper = get(),
            seasonMapper = get()
        )
    }

    single {
        SideMapper(
            mapper = get()
        )
    }

    single {
        SeasonMapper(
            tournamentMapper = get()
        )
    }

    single {
        TournamentMapper()
    }

    single {
        StatByYearTeamMapper(
            yearTeamMapper = get()
        )
    }

    // This is a singleton like the rest, so every mapper that resolves it through get() receives
    // the same shared instance.
    single {
        YearTeamMapper(
            playerSeasonStatModelDataMapper = get()
        )
    }

    single {
        NationalityMapper(
            avatarMapper = get()
        )
    }
}
