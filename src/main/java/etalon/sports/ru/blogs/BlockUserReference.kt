/*
 * Wraps ComplaintView.blockUser as a one-argument function, passing the string unchanged to the
 * receiver.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.complaint.ComplaintView

internal class BlockUserReference(private val receiver: ComplaintView) :
    Function1<String, Unit> {
    override fun invoke(p1: String) = blockUser(p1)
    fun blockUser(p0: String) = receiver.blockUser(p0)
}
