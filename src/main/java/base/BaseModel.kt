package base

/**
 * Marker of a model that a list screen shows (comments and their entities).
 */
interface BaseModel
