/*
 * Koin module with one privacy-and-terms repository and one PrivacyStateImpl, which is resolvable
 * only as PrivacyState.
 */
package etalon.sports.ru.module

import etalon.sports.ru.privacy.PrivacyAndTermsRepository
import etalon.sports.ru.privacy.PrivacyState
import etalon.sports.ru.privacy.PrivacyStateImpl
import org.koin.dsl.module

val privacyModule = module {
    single { PrivacyAndTermsRepository(get(), get(), get()) }
    single<PrivacyState> { PrivacyStateImpl(get()) }
}
