/*
 * Answers main() with Dispatchers.Main, the coroutine dispatcher bound to the Android main thread.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersProviderImpl : DispatchersProvider {
    override fun main(): CoroutineDispatcher = Dispatchers.Main
}
