package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app's scopes run on. */
interface DispatchersProvider {
    fun main(): CoroutineDispatcher
}
