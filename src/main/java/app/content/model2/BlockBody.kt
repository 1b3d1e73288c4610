package app.content.model2

/**
 * The object a tag stands for (player, team, tournament or none).
 */
interface BlockBody
