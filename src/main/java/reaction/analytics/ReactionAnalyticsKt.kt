/*
 * Builds analytics parameters for reaction actions and reaction errors, and sends reaction errors
 * straight to an analytics sink. The event builder takes the reaction type in lower case, the
 * material type, an action word and the object id. The error helpers cover only likes and
 * dislikes; other reactions give null or send nothing.
 */
package reaction.analytics

import android.content.Context
import app.rate.model.ReactModel as ReactionModel
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.describeError
import etalon.sports.ru.analytics.describeErrorWithContext
import tracking.AnalyticsSink
import reaction.ReactionAction
import reaction.UserReaction

fun buildReactionEvent(typeAction: ReactionAction, react: ReactionModel, typeMaterial: String): Map<String, Any> =
    AnalyticsEvent.REACTION_EVENT_BUILDER.fourParams(
    react.reactionType.name.lowercase(),
    typeMaterial,
    when (typeAction) {
        // The when has no else branch, so each ReactionAction needs its own word here; for
        // example, DELETE is sent as undo.
        ReactionAction.RATE -> "set"
        ReactionAction.DELETE -> "undo"
        ReactionAction.REVERSE -> "reverse"
    },
    react.objectID
)

/**
 * Returns null for reactions other than like or dislike, so callers must check the result before
 * tracking it.
 */
fun reactionErrorParams(reactionType: UserReaction, e: Throwable?): Map<String, Any>? =
    when (reactionType) {
        UserReaction.LIKE -> AnalyticsEvent.REACTION_LIKE_CONTENT_TRY.singleParam(describeError(e))
        UserReaction.DISLIKE -> AnalyticsEvent.REACTION_DISLIKE_CONTENT_TRY.singleParam(describeError(e))
        else -> null
    }

fun AnalyticsSink.addReactionCommentError(reactionType: UserReaction, context: Context, e: Throwable?) {
    when (reactionType) {
        UserReaction.LIKE -> trackEvent(
            AnalyticsEvent.REACTION_LIKE_COMMENT_TRY.singleParam(
                context.describeErrorWithContext(
                    e
                )
            )
        )
        UserReaction.DISLIKE -> trackEvent(
            AnalyticsEvent.REACTION_DISLIKE_COMMENT_TRY.singleParam(
                context.describeErrorWithContext(e)
            )
        )
        else -> Unit
    }
}

/**
 * Uses the same content events as reactionErrorParams, but with a context-aware error description,
 * and tracks them at once.
 */
fun AnalyticsSink.addReactionContentError(reactionType: UserReaction, context: Context, e: Throwable?) {
    when (reactionType) {
        UserReaction.LIKE -> trackEvent(
            AnalyticsEvent.REACTION_LIKE_CONTENT_TRY.singleParam(
                context.describeErrorWithContext(
                    e
                )
            )
        )
        UserReaction.DISLIKE -> trackEvent(
            AnalyticsEvent.REACTION_DISLIKE_CONTENT_TRY.singleParam(
                context.describeErrorWithContext(e)
            )
        )
        else -> Unit
    }
}
