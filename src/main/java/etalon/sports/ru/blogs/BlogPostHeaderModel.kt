package etalon.sports.ru.blogs

/**
 * The title row at the top of the blog post screen.
 */
data class BlogPostHeaderModel(val text: String)
