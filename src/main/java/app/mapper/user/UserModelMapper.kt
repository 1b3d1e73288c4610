/*
 * Extensions that turn a UserEntity into a UserModel by choosing icon and color resources from the
 * id hash and converting roles and the ban. UserAuthorizedMapper.kt also uses toUserBan and
 * toUserRoles.
 */
package app.mapper.user

import app.user.entity.UserRole2
import etalon.sports.ru.user.model.BanTimeType
import etalon.sports.ru.user.model.BanType
import etalon.sports.ru.user.model.UserBan
import etalon.sports.ru.user.model.UserModel
import etalon.sports.ru.user.model.UserRole
import resources.AppImageResources
import resources.ColorIds
import kotlin.math.absoluteValue

// Icons and colors are picked by the user id hash, so a user always gets the same one
private val roleIconIds = listOf(
    AppImageResources.roleIcon1,
    AppImageResources.roleIcon2,
    AppImageResources.roleIcon3,
    AppImageResources.roleIcon4
)

private val banIconIds = listOf(
    ColorIds.banColor1,
    ColorIds.banColor2,
    ColorIds.banColor3,
    ColorIds.banColor4,
    ColorIds.banColor5,
    ColorIds.banColor6,
    ColorIds.banColor7,
    ColorIds.banColor8
)

/**
 * As in UserAuthorizedMapper.kt, taking absoluteValue of the signed remainder keeps the index
 * within 0..size-1.
 */
fun app.user.entity.UserEntity.toIconRes(): Int =
    roleIconIds[(id.hashCode() % roleIconIds.size).absoluteValue]

fun app.user.entity.UserEntity.banIconRes(): Int =
    banIconIds[(id.hashCode() % banIconIds.size).absoluteValue]

fun app.user.entity.UserEntity.toUserModel(): UserModel =
    UserModel(
        id = id,
        name = name,
        avatarUrl = avatar?.main,
        banIconRes = banIconRes(),
        roleIconRes = toIconRes(),
        daysRegistered = daysRegistered,
        roles = roleList.toUserRoles(),
        banned = banned?.toUserBan()
    )

/**
 * valueOf needs an exact constant name, so a null or unknown type makes it throw and the catch
 * falls back to BanType.NONE.
 */
fun app.user.entity.BanEntity.toUserBan(): UserBan? =
    UserBan(
        type = try { BanType.valueOf(type.orEmpty()) } catch (e: Throwable) { BanType.NONE },
        value = value?.toBanTimeType()
    )

fun app.user.entity.BanTimeTypeEntity.toBanTimeType(): BanTimeType? =
    BanTimeType(until)

/**
 * A null role list gives an empty list, and each UserRole2 becomes a UserRole with the same id.
 */
fun List<UserRole2>?.toUserRoles(): List<UserRole> =
    this?.map { UserRole(id = it.id) }?.toList().orEmpty()
