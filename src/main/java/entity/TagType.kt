package entity

/**
 * Kind of a personalized-feed tag; stored by name in tags_table.type.
 */
enum class TagType { UNCATEGORIZED, LEAGUE, CLUB, NONE }
