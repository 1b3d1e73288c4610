/*
 * Builds a ReactEntity from a ReactFragment by translating the fragment's type values into app
 * types by raw name, then mapping the nested object and user.
 */
package app.rate.mapper

import app.mapper.user.UserEntityDataMapper
import app.reaction.ReactEntity
import reaction.UserReaction
import etalon.sports.ru.ObjectType
import etalon.sports.ru.fragment.ReactFragment

fun ReactFragment.map(rateObjectMapper: RateObjectMapper, userMapper: UserEntityDataMapper) =
        mapPair(rateObjectMapper, userMapper)

private fun ReactFragment.mapPair(rateObjectMapper: RateObjectMapper, userMapper: UserEntityDataMapper) =
        ReactEntity(
                objectClass = ObjectType.valueOf(objectClass.rawValue),
                objectID = objectID,
                reactionType = UserReaction.valueOf(reactionType.rawValue),
                objectEntity = rateObjectMapper.mapItem(object_),
                user = userMapper.map(user.fragments.userFragment)
        )
