/*
 * Converts a UserAuthFragment into a UserAuthorizedEntity. On each call, mapNonNull builds a fresh
 * set of nested mappers and hands them to toEntity, which fills each entity field from the
 * fragment through the matching nested mapper. The country step is the only shared one: the
 * CountryDataMapper passed to the constructor is reused for every location. Each nested mapper
 * returns null for null input, so a missing avatar, ban, rating or location leaves that field
 * null.
 */
package app.mapper.user

import app.user.entity.AvatarEntity
import app.user.entity.BanEntity
import app.user.entity.BanTimeTypeEntity
import app.user.entity.UserAuthorizedEntity
import app.user.entity.UserLocationEntity
import app.user.entity.UserRatingEntity
import app.user.entity.UserRole2
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.fragment.UserAuthFragment
import app.mapper.BaseMapper

class UserAuthorizedEntityDataMapper(
    private val countryEntityDataMapper: CountryDataMapper
) : BaseMapper<UserAuthFragment?, UserAuthorizedEntity?>() {

    private fun toEntity(
        userAuth: UserAuthFragment,
        avatarMapper: UserTournamentDataMapper,
        roleMapper: UserSeasonDataMapper,
        banMapper: UserBanDataMapper,
        ratingMapper: UserRatingDataMapper,
        locationMapper: UserCountryDataMapper
    ): UserAuthorizedEntity {

        // email is never read from the fragment. Roles go through mapList and then filterNotNull,
        // so null entries never reach roleList. location calls mapNonNull directly, which accepts
        // a null location.
        return UserAuthorizedEntity(
            id = userAuth.id,
            name = userAuth.name,
            nickname = userAuth.nickname,
            realname = userAuth.realname,
            email = "",
            avatar = avatarMapper.map(userAuth.avatar),
            daysRegistered = userAuth.daysRegistered.intOrZero(),
            roleList = roleMapper.mapList(userAuth.roles).filterNotNull(),
            banned = banMapper.map(userAuth.banned),
            rating = ratingMapper.map(userAuth.rating),
            bio = userAuth.bio,
            location = locationMapper.mapNonNull(userAuth.location),
            createTime = userAuth.createTime
        )
    }

    override fun mapNonNull(input: UserAuthFragment?): UserAuthorizedEntity? {
        return input?.let {
            toEntity(
                it,
                UserTournamentDataMapper(),
                UserSeasonDataMapper(),
                UserBanDataMapper(),
                UserRatingDataMapper(),
                UserCountryDataMapper(countryEntityDataMapper)
            )
        }
    }

    /**
     * Maps the fragment's avatar to an AvatarEntity and keeps only its main value.
     */
    class UserTournamentDataMapper : BaseMapper<UserAuthFragment.Avatar?, AvatarEntity?>() {
        private fun toTournament(
            avatar: UserAuthFragment.Avatar
        ): AvatarEntity {
            return AvatarEntity(
                main = avatar.main
            )
        }

        override fun mapNonNull(input: UserAuthFragment.Avatar?): AvatarEntity? {
            return input?.let { toTournament(it) }
        }
    }

    /**
     * Maps one role to a UserRole2 that carries just its iD, and toEntity applies it across the
     * whole role list.
     */
    class UserSeasonDataMapper : BaseMapper<UserAuthFragment.Role?, UserRole2?>() {
        private fun toSeason(
            role: UserAuthFragment.Role
        ): UserRole2 {
            return UserRole2(
                id = role.iD
            )
        }

        override fun mapNonNull(input: UserAuthFragment.Role?): UserRole2? {
            return input?.let { toSeason(it) }
        }
    }

    /**
     * Keeps the ban type as its name string, which toUserBan later parses back with
     * BanType.valueOf.
     */
    class UserBanDataMapper : BaseMapper<UserAuthFragment.Banned?, BanEntity?>() {
        private fun toBan(input: UserAuthFragment.Banned): BanEntity {
            // until stays null when asTemporaryUserBan or its until is null; otherwise it holds
            // the string form of until.
            return BanEntity(
                type = input.type.name,
                value = BanTimeTypeEntity(
                    until = input.value.asTemporaryUserBan?.until?.toString()
                )
            )
        }

        override fun mapNonNull(input: UserAuthFragment.Banned?): BanEntity? {
            return input?.let { toBan(it) }
        }
    }

    /**
     * Copies rating and position unchanged into a UserRatingEntity.
     */
    class UserRatingDataMapper : BaseMapper<UserAuthFragment.Rating?, UserRatingEntity?>() {
        private fun toRating(rating: UserAuthFragment.Rating): UserRatingEntity {
            return UserRatingEntity(
                rating.rating,
                rating.position
            )
        }

        override fun mapNonNull(input: UserAuthFragment.Rating?): UserRatingEntity? {
            return input?.let { toRating(it) }
        }
    }

    /**
     * Maps a location to a UserLocationEntity by passing its nested country fragment to the
     * injected CountryDataMapper.
     */
    class UserCountryDataMapper(
        private val countryEntityDataMapper: CountryDataMapper
    ) : BaseMapper<UserAuthFragment.Location?, UserLocationEntity?>() {

        private fun toCountryEntity(
            input: UserAuthFragment.Location,
            countryMapper: CountryDataMapper
        ): UserLocationEntity {
            // A location with no country, or a country with no fragments, hands null to
            // countryMapper.map.
            return UserLocationEntity(
                country = countryMapper.map(input.fragments.userLocationFragment.country?.fragments?.countryFragment),
            )
        }

        override fun mapNonNull(input: UserAuthFragment.Location?): UserLocationEntity? {
            return input?.let { toCountryEntity(input, countryEntityDataMapper) }
        }
    }
}
