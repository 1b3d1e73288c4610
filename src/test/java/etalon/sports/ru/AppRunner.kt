package etalon.sports.ru

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import javax.inject.Named

/**
 * Robolectric as the app's host, as Android starts an app: the manifest's content providers are
 * installed before Application.onCreate (androidx.startup's InitializationProvider runs the app's
 * initializers, Koin first). Robolectric leaves providers out unless asked.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector()
        .bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(ProvidersEnvironment::class.java))
        .build()
)

class ProvidersEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    /** Each test's app starts afresh: Koin, WorkManager and androidx.startup's record of them go. */
    override fun tearDownApplication() {
        super.tearDownApplication()
        org.koin.core.context.GlobalContext.stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
