/*
 * Asks the activity's presenter to delete the stored blog post. The presenter is fetched on each
 * invoke, not at construction.
 */
package etalon.sports.ru.blogs

internal class RemoveItemAction(
    private val activity: BlogPostActivity,
    private val blogPostId: String
) : () -> Unit {
    override fun invoke() = removeItem()
    fun removeItem() = activity.getPresenter().deleteBlogPost(blogPostId)
}
