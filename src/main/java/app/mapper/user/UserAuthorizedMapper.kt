/*
 * Extension functions that turn a UserAuthorizedEntity into a UserAuthorizedModel. Icon and color
 * resources are picked from the two file-private lists by the id hash. Roles and the ban go
 * through toUserRoles and toUserBan from UserModelMapper.kt in the same package, and the country
 * goes through the CountryModelDataMapper that the caller supplies.
 */
package app.mapper.user

import app.user.entity.UserAuthorizedEntity
import app.user.entity.UserRatingEntity
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.model.UserRatingModel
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
 * The remainder keeps the sign of the hash, so absoluteValue brings it into 0..size-1. For
 * example, with a hash of -7 and four icons, -7 % 4 is -3, which gives index 3.
 */
fun UserAuthorizedEntity.toIconRes(): Int =
    roleIconIds[(id.hashCode() % roleIconIds.size).absoluteValue]

fun UserAuthorizedEntity.banIconRes(): Int =
    banIconIds[(id.hashCode() % banIconIds.size).absoluteValue]


/**
 * The counts are copied from the entity unchanged, and location uses only the country of the
 * entity's location.
 */
fun UserAuthorizedEntity.toUserAuthorizedModel(
    countryModelDataMapper: CountryModelDataMapper
): UserAuthorizedModel =
    UserAuthorizedModel(
        id = id,
        name = name,
        nickname = nickname,
        realname = realname,
        email = email,
        avatarUrl = avatar?.main,
        banIconRes = banIconRes(),
        roleIconRes = toIconRes(),
        daysRegistered = daysRegistered,
        commentsCount = commentsCount,
        likesGivenCount = likesGivenCount,
        likesReceivedCount = likesReceivedCount,
        roles = roleList.toUserRoles(),
        banned = banned?.toUserBan(),
        rating = rating?.toUserRating(),
        bio = bio,
        location = countryModelDataMapper.map(location?.country),
        createTime = createTime
    )

fun UserRatingEntity.toUserRating(): UserRatingModel =
    UserRatingModel(
        rating = rating,
        position = position
    )
