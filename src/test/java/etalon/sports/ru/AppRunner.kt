package etalon.sports.ru

import android.app.Application
import android.app.Instrumentation
import android.content.Context
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.annotation.Config
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.net.ServerSocket
import javax.inject.Named

/** The port of the gateway setting an AppRunner test's app starts with (see [ProvidersEnvironment]). */
var gatewayPort = 0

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
        // The crash screen's library (CustomActivityOnCrash) ends the process after a crash: under this
        // host its exit is refused (a SecurityException to the crashing thread), so the run goes on.
        if (System.getSecurityManager() == null) System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("cat.ereza.") }) throw SecurityException("exit")
            }
        })
    }

    /** The JVM's own crash handler, put back after each test (the crash screen's provider replaces it). */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    // robolectric.properties gives other tests a bare Application; these start the manifest's.
    override fun setUpApplicationState(testName: String, config: Configuration, manifest: AndroidManifest) {
        val appConfig = Config.Builder(config.get(Config::class.java))
            .setApplication(Class.forName(manifest.applicationName).asSubclass(Application::class.java)).build()
        super.setUpApplicationState(testName, object : Configuration {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> get(type: Class<T>): T = if (type == Config::class.java) appConfig as T else config.get(type)
            override fun keySet(): Collection<Class<*>> = config.keySet()
            override fun map(): Map<Class<*>, Any> = config.map() + (Config::class.java to appConfig)
        }, manifest)
    }

    /**
     * The app reads its gateway setting when it starts (the developer menu restarts it after a
     * change), so the setting is written before App.onCreate, as by an earlier run: a free local
     * port, [gatewayPort], where the test's stand-in server then listens.
     */
    override fun pickInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            gatewayPort = ServerSocket(0).use { it.localPort }
            app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("gateway", "http://127.0.0.1:$gatewayPort/").commit()
            // As on Android, the app's process is named after its package (Robolectric leaves it
            // null, and WorkManager then runs no work); a device always has an ANDROID_ID.
            app.applicationInfo.processName = app.packageName
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
            super.callApplicationOnCreate(app)
        }
    }

    /** Each test's app starts afresh: Koin, WorkManager, androidx.startup's record of them and the crash handler go. */
    override fun tearDownApplication() {
        super.tearDownApplication()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        org.koin.core.context.GlobalContext.stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
