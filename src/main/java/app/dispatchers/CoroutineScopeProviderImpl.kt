/*
 * Each read of scope builds a new main-dispatcher scope with its own SupervisorJob, so cancelling
 * one leaves the others running.
 */
package app.dispatchers

import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeProviderImpl(
        private val dispatchersProvider: DispatchersProvider
) : CoroutineScopeProvider {

    override val scope get() = CoroutineScope(SupervisorJob() + dispatchersProvider.main())
}
