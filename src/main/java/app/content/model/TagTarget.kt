package app.content.model

/**
 * The value of a tag's object: a player, a team or a tournament.
 */
interface TagTarget
