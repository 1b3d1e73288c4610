/*
 * Binds StringPreferenceFactory to one SharedPreferencesStringFactory, whose argument Koin
 * resolves from the graph by type.
 */
package etalon.sports.ru.user.module

import etalon.sports.ru.user.preference.SharedPreferencesStringFactory
import etalon.sports.ru.user.preference.StringPreferenceFactory
import org.koin.dsl.module

val preferenceModule = module {

    single<StringPreferenceFactory> { SharedPreferencesStringFactory(get()) }
}
