/*
 * A stateless zero-argument callback that does nothing, usable wherever an action is required.
 */
package etalon.sports.ru.blogs

internal object NoOpAction : () -> Unit {
    override fun invoke() = doNothing()
    fun doNothing() {}
}
