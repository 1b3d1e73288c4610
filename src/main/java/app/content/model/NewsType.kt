package app.content.model

/**
 * Which feed a cached news row belongs to (column newsType of news_table).
 */
enum class NewsType { GENERAL, WORLD_FOOTBALL, MAIN_FOOTBALL }
