/*
 * Sends the entered text as a complaint against the stored blog post. The text is first normalized
 * and has its newlines escaped by the extension.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.extension.normalizeAndEscapeNewlines

internal class PostMessageAction(
    private val activity: BlogPostActivity,
    private val blogPostId: String
) : Function1<String, Unit> {
    override fun invoke(message: String) = postMessage(message)
    fun postMessage(message: String) =
        activity.complaintHelper.sendBlogPostComplaint(blogPostId, message.normalizeAndEscapeNewlines())
}
