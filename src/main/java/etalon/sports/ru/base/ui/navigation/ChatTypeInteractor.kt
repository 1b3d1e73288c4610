/*
 * Passes through the repository's one-value check of whether thread mode is on.
 */
package etalon.sports.ru.base.ui.navigation

import io.reactivex.Single

class ChatTypeInteractor(
    private val repository: ChatTypeRepository,
) {

    fun isThreadChatType(): Single<Boolean> = repository.getThreadTypeObservable()
}
