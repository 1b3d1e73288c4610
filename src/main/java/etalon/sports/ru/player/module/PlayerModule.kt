package etalon.sports.ru.player.module

import app.player.mapper.AvatarMapper
import app.player.mapper.LastMatchesMapper
import app.player.mapper.MatchMapper
import app.player.mapper.NationalityMapper
import app.player.mapper.PlayerMapper
import app.player.mapper.PlayerSeasonStatMapper
import mapper.PlayerSubstitutionModel
import app.player.mapper.PlayerTotalStatMapper
import app.player.mapper.SeasonMapper
import app.player.mapper.SideMapper
import app.player.mapper.StatByYearTeamMapper
import app.player.mapper.StatisticBaseMapper
import app.player.mapper.StatisticCareerMapper
import app.player.mapper.StatisticMatchMapper
import app.player.mapper.TeamLoanMapper
import mapper.TeamMapper
import app.player.mapper.TeamPlayerMapper
import app.player.mapper.TournamentMapper
import mapper.YearTeamMapper
import app.player.mapper.CareerDataMapper
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones of the same type in the container.
 * Declaration order does not matter, because each get() resolves lazily when its instance is first
 * created. A dependency cycle between these mappers would only fail at that first resolution.
 */
val playerModule = module(override = true) {
    // This one instance is shared by PlayerMapper, TeamMapper, TeamPlayerMapper and
    // NationalityMapper, so any state it keeps is seen by all of them.
    single {
        AvatarMapper()
    }

    single {
        // Each get() is matched by the constructor parameter's type, not its name. If no loaded
        // module provides that type, creation fails.
        PlayerSubstitutionModel(
            teamMapper = get(),
            playerLoanMapper = get(),
            statisticBaseMapper = get()
        )
    }

    single {
        PlayerMapper(
            playerSubstitutionModel = get(),
            avatarMapper = get(),
            nationalityMapper = get(),
            lastMatchesMapper = get(),
            playerSeasonMapper = get(),
            playerTotalStatMapper = get(),
            statByYearTeamMapper = get(),
        )
    }

    single {
        CareerDataMapper(
            statisticCareerMapper = get(),
            statisticBaseMapper = get()
        )
    }

    single {
        PlayerTotalStatMapper()
    }

    single {
        PlayerSeasonStatMapper(
            teamMapper = get(),
            seasonMapper = get()
        )
    }

    single {
        StatisticBaseMapper()
    }

    single {
        StatisticCareerMapper(
            teamMapper = get(),
            teamPlayerMapper = get(),
            teamLoanMapper = get()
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
            matchMapper = get(),
            statisticMatchMapper = get(),
            teamMapper = get()
        )
    }

    single {
        MatchMapper(
            sideMapper = get(),
            seasonMapper = get()
        )
    }

    single {
        SideMapper(
            teamMapper = get()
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

    single {
        YearTeamMapper(
            playerSeasonMapper = get()
        )
    }

    single {
        NationalityMapper(
            avatarMapper = get()
        )
    }
}
