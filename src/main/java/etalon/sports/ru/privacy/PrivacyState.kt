/*
 * Contract for checking and accepting the main, chat and blogs consents; the pending checks emit
 * true while consent is missing.
 */
package etalon.sports.ru.privacy

import io.reactivex.Completable
import io.reactivex.Single

interface PrivacyState {

    fun observeBlogsPrivacyPending(): Single<Boolean>

    fun observeMainPrivacyPending(): Single<Boolean>

    fun acceptMainAndBlogsPrivacy(): Completable

    fun acceptMainPrivacy(): Completable

    fun acceptMainAndChatPrivacy(): Completable

    fun observeChatPrivacyPending(): Single<Boolean>

}
