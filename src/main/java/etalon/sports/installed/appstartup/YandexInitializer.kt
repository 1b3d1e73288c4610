/*
 * Activates YandexMetrica with a config built from the API key passed to the builder. Unlike the
 * ad initializers, activation runs without any key check, and the class name is returned as the
 * result value.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class YandexInitializer : Initializer<String> {

    override fun create(context: Context): String {
        val config = YandexMetricaConfig.newConfigBuilder(/*YAppMetricaCode*/"YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(context, config)
        return YandexMetrica::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
