/*
 * Binds the dispatchers provider and the coroutine scope provider as Koin singletons; the scope
 * provider is built on the shared dispatchers provider.
 */
package etalon.sports.installed.module

import app.dispatchers.CoroutineScopeProvider
import app.dispatchers.CoroutineScopeProviderImpl
import dispatchers.DispatchersProvider
import dispatchers.DispatchersProviderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module {
    single<CoroutineScopeProvider> {
        CoroutineScopeProviderImpl(get<DispatchersProvider>())
    }
    single<DispatchersProvider> {
        DispatchersProviderImpl()
    }
}
