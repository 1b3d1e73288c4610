package etalon.sports.ru.rate

import reaction.UserReaction

/**
 * The opposite reaction: a like becomes a dislike and the other way round; none stays none.
 */
fun UserReaction.reverse(): UserReaction = when (this) {
    UserReaction.LIKE -> UserReaction.DISLIKE
    UserReaction.DISLIKE -> UserReaction.LIKE
    UserReaction.NONE -> UserReaction.NONE
}
