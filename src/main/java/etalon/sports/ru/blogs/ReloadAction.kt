/*
 * A callback that reloads the blog post by calling the activity's loadBlogPost on every invoke.
 */
package etalon.sports.ru.blogs

internal class ReloadAction(private val activity: BlogPostActivity) : () -> Unit {
    override fun invoke() = reload()
    fun reload() = activity.loadBlogPost()
}
