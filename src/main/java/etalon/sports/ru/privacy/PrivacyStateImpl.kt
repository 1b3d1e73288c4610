/*
 * Implements PrivacyState by passing every call straight to PrivacyAndTermsRepository, with no
 * caching or scheduling added. Reads and writes therefore stay deferred until subscription,
 * exactly as the repository defines them.
 */
package etalon.sports.ru.privacy

class PrivacyStateImpl(
    private val privacyAndTermsRepository: PrivacyAndTermsRepository
) : PrivacyState {

    override fun observeBlogsPrivacyPending() = privacyAndTermsRepository.observeBlogsPrivacyPending()

    override fun observeMainPrivacyPending() = privacyAndTermsRepository.observeMainPrivacyPending()

    override fun observeChatPrivacyPending() = privacyAndTermsRepository.observeChatPrivacyPending()

    override fun acceptMainAndBlogsPrivacy() = privacyAndTermsRepository.acceptMainAndBlogsPrivacy()

    override fun acceptMainPrivacy() = privacyAndTermsRepository.acceptMainPrivacy()

    override fun acceptMainAndChatPrivacy() = privacyAndTermsRepository.acceptMainAndChatPrivacy()
}
