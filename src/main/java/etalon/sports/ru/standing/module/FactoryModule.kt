package etalon.sports.ru.standing.module

import app.standing.mapper.KitMapper
import app.standing.mapper.LastMapper
import app.standing.mapper.LineMapper
import app.standing.mapper.LogoMapper
import app.standing.mapper.LogoModelMapper
import app.standing.mapper.ResultMapper
import app.standing.mapper.StandingLineMapper
import app.standing.mapper.StandingMapper
import app.standing.mapper.TeamLineMapper
import app.standing.mapper.TeamMapper
import app.standing.mapper.TeamStandingLineMapper
import org.koin.dsl.module

/** The standings' mappers: the query's standing to the cached entity, and the entity to the shown model. */
object FactoryModule {
    val module = module(override = true) {
        factory { LineMapper(TeamLineMapper(StandingMapper(LogoMapper(), KitMapper(), ResultMapper()))) }
        factory { StandingLineMapper(TeamStandingLineMapper(TeamMapper(LogoModelMapper(), LastMapper()))) }
    }
}
