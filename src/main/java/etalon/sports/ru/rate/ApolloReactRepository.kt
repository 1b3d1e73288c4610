/*
 * Implements ReactRepository over GraphQL with Apollo. Each call sends a react or remove mutation
 * as an Rx Single. It then reads the reaction fragment from the response and maps it to a
 * ReactEntity with RateMapper. The response is passed to handleGraphQlErrors before its data is
 * read.
 */
package etalon.sports.ru.rate

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import app.reaction.ReactEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ReactMutation
import etalon.sports.ru.RemoveReactMutation
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.type.RatingLikesObjectClass
import etalon.sports.ru.type.ReactionType
import etalon.sports.ru.type.ReactionTypeInput
import io.reactivex.Single
import app.rate.mapper.RateMapper
import reaction.UserReaction

class ApolloReactRepository(
    private val apollo: ApolloClient,
    private val mapper: RateMapper
) : ReactRepository {

    private fun mapReactResponse(response: Response<ReactMutation.ReactMutationData>): Single<ReactEntity> {
        response.handleGraphQlErrors()
        // If any step of the data path is null, the Single fails with a NullPointerException named
        // after the mutation; anything thrown here inside flatMap also reaches the subscriber's
        // onError.
        return response.data?.reactionMutations?.react?.fragments?.reactFragment?.let {
            Single.just(mapper.mapNotNull(it))
        } ?: Single.error(NullPointerException("react"))
    }

    private fun mapRemoveResponse(response: Response<RemoveReactMutation.Data>): Single<ReactEntity> {
        response.handleGraphQlErrors()
        return response.data?.reactionMutations?.remove?.fragments?.reactFragment?.let {
            Single.just(mapper.mapNotNull(it))
        } ?: Single.error(NullPointerException("remove"))
    }


    /**
     * Enums are mapped by name, so each ObjectType and UserReaction constant needs a same-named
     * constant in RatingLikesObjectClass and ReactionTypeInput. Otherwise valueOf throws
     * IllegalArgumentException right at the call, before any Single is returned.
     */
    override fun sendReaction(
        objectType: ObjectType,
        objectId: String,
        reactionType: UserReaction,
        value: Int
    ) = apollo
        .rxMutate(ReactMutation(RatingLikesObjectClass.valueOf(objectType.name), objectId, ReactionTypeInput.valueOf(reactionType.name), Input.optional(value)))
        .flatMap(::mapReactResponse)

    /**
     * Same argument mapping as sendReaction, but the entity is read from the remove field of the
     * response.
     */
    override fun removeReaction(
        objectType: ObjectType,
        objectId: String,
        reactionType: UserReaction,
        value: Int
    ) = apollo
        .rxMutate(RemoveReactMutation(RatingLikesObjectClass.valueOf(objectType.name), objectId, ReactionTypeInput.valueOf(reactionType.name), Input.optional(value)))
        .flatMap(::mapRemoveResponse)

}
