/*
 * Shared no-op for callers that need a () -> Unit which does nothing.
 */
package etalon.sports.ru.news.post

internal object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
