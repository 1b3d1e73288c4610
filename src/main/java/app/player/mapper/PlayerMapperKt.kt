/*
 * Builds a player model from a player entity, assigning the scalar identity fields directly and
 * sending each nested object or list through the mapper supplied for it.
 */
package app.player.mapper

import app.entity.PlayerEntity
import etalon.sports.ru.player.model.PlayerModel

/**
 * Forwards all seven mappers unchanged to build.
 */
fun PlayerEntity.map(playerCareerMapper: PlayerCareerMapper,
                     avatarMapper: AvatarMapper,
                     nationalityMapper: NationalityMapper,
                     lastMatchesMapper: LastMatchesMapper,
                     playerSeasonMapper: PlayerSeasonStatMapper,
                     playerTotalStatMapper: PlayerTotalStatMapper,
                     statByYearMapper: StatByYearTeamMapper): PlayerModel =
    build(playerCareerMapper,
            avatarMapper,
            nationalityMapper,
            lastMatchesMapper,
            playerSeasonMapper,
            playerTotalStatMapper,
            statByYearMapper)

/**
 * The avatar mapper serves both avatar and picture. Only nationality is defaulted here: a null
 * nationality list becomes an empty list before mapList, while stat, lastMatches, careers and
 * statByYearTeam are handed over as they are. leagueStat comes from stat through the season stat
 * mapper, and cupStat from totalStat through the total stat mapper.
 */
private fun PlayerEntity.build(playerCareerMapper: PlayerCareerMapper,
                               avatarMapper: AvatarMapper,
                               nationalityMapper: NationalityMapper,
                               lastMatchesMapper: LastMatchesMapper,
                               playerSeasonMapper: PlayerSeasonStatMapper,
                               playerTotalStatMapper: PlayerTotalStatMapper,
                               statByYearMapper: StatByYearTeamMapper): PlayerModel =
    PlayerModel(
        id = id,
        name = name,
        firstName = firstName,
        lastName = lastName,
        avatar = avatarMapper.mapItem(avatar),
        position = position,
        dateOfBirth = dateOfBirth,
        picture = avatarMapper.mapItem(picture),
        nationalities = nationalityMapper.mapList(nationality ?: listOf()),
        leagueStat = playerSeasonMapper.mapList(stat),
        cupStat = playerTotalStatMapper.mapItem(totalStat),
        lastMatches = lastMatchesMapper.mapList(lastMatches),
        careers = playerCareerMapper.mapList(careers),
        statByYearTeams = statByYearMapper.mapList(statByYearTeam)
    )
