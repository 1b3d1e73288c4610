/*
 * Converts a UserFragment into a UserEntity. On every call, mapNonNull creates new avatar, role
 * and ban mappers, and toEntity applies them, so a null avatar or ban stays null. The nested
 * mappers follow those in UserAuthorizedEntityDataMapper but read UserFragment types.
 */
package app.mapper.user

import app.user.entity.BanEntity
import app.user.entity.BanTimeTypeEntity
import app.user.entity.AvatarEntity
import app.user.entity.UserEntity
import app.user.entity.UserRole2
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.fragment.UserFragment
import app.mapper.BaseMapper

/**
 * Map from an [UserFragment] instance to an [UserEntity] instance
 */
class UserEntityDataMapper : BaseMapper<UserFragment?, UserEntity?>() {

    private fun toEntity(
        user: UserFragment,
        avatarMapper: UserTournamentDataMapper,
        roleMapper: UserSeasonDataMapper,
        banMapper: UserBanEntityDataMapper
    ): UserEntity {
        // The arguments are positional, so their order must match the UserEntity constructor.
        // Roles go through filterNotNull to drop null entries.
        return UserEntity(
            user.id,
            user.name,
            avatarMapper.map(user.avatar),
            user.daysRegistered.intOrZero(),
            roleMapper.mapList(user.roles).filterNotNull(),
            banMapper.map(user.banned),
        )
    }

    override fun mapNonNull(input: UserFragment?): UserEntity? {
        return input?.let {
            toEntity(
                it,
                UserTournamentDataMapper(),
                UserSeasonDataMapper(),
                UserBanEntityDataMapper()
            )
        }
    }

    /**
     * Keeps only the avatar's main value.
     */
    class UserTournamentDataMapper : BaseMapper<UserFragment.Avatar?, AvatarEntity?>() {
        private fun toTournament(
            avatar: UserFragment.Avatar
        ): AvatarEntity {
            return AvatarEntity(
                main = avatar.main
            )
        }

        override fun mapNonNull(input: UserFragment.Avatar?): AvatarEntity? {
            return input?.let { toTournament(it) }
        }
    }

    /**
     * Wraps a role's iD in a UserRole2.
     */
    class UserSeasonDataMapper : BaseMapper<UserFragment.Role?, UserRole2?>() {
        private fun toSeason(
            role: UserFragment.Role
        ): UserRole2 {
            return UserRole2(
                id = role.iD
            )
        }

        override fun mapNonNull(input: UserFragment.Role?): UserRole2? {
            return input?.let { toSeason(it) }
        }
    }

    /**
     * Stores the ban type as its name so toUserBan can parse it back. until is filled only when
     * asTemporaryUserBan and its until are both non-null.
     */
    class UserBanEntityDataMapper : BaseMapper<UserFragment.Banned?, BanEntity?>() {
        private fun toBan(
            banned: UserFragment.Banned,
        ): BanEntity {

            return BanEntity(
                type = banned.type.name,
                value = BanTimeTypeEntity(banned.value.asTemporaryUserBan?.until?.toString())
            )
        }

        override fun mapNonNull(input: UserFragment.Banned?): BanEntity? {
            return input?.let { toBan(it) }
        }
    }
}
