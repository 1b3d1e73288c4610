/*
 * Koin module, allowed to override existing definitions, that builds InviteViewModel from
 * PreferenceProvider and Preferences resolved from the container.
 */
package etalon.sports.ru.experimental.invite

import etalon.sports.ru.experimental.preference.PreferenceProvider
import etalon.sports.ru.preference.Preferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val inviteModule = module(override = true) {
    viewModel {
        InviteViewModel(
            experimentalPreferences = get<PreferenceProvider>(),
            mainPreferences = get<Preferences>()
        )
    }
}
