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

    // robolectric.properties gives other tests a bare Application; these start the manifest's App.
    override fun setUpApplicationState(
        testName: String,
        config: org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration,
        manifest: org.robolectric.manifest.AndroidManifest,
    ) {
        val appConfig = org.robolectric.annotation.Config.Builder(config.get(org.robolectric.annotation.Config::class.java))
            .setApplication(etalon.sports.installed.App::class.java).build()
        super.setUpApplicationState(testName, object : org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> get(type: Class<T>): T =
                if (type == org.robolectric.annotation.Config::class.java) appConfig as T else config.get(type)
            override fun keySet(): Collection<Class<*>> = config.keySet()
            override fun map(): Map<Class<*>, Any> = config.map() + (org.robolectric.annotation.Config::class.java to appConfig)
        }, manifest)
    }

    /** Each test's app starts afresh: Koin, WorkManager and androidx.startup's record of them go. */
    override fun tearDownApplication() {
        super.tearDownApplication()
        org.koin.core.context.GlobalContext.stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
