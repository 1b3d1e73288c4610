package etalon.sports.ru.base.ui.navigation

import io.reactivex.v_2

class ChatTypeInteractor(
    private val repository: ChatTypeRepository,
) {

    /**
     * Passes the repository stream through unchanged, so every subscription reads the config
     * afresh.
     */
    fun isThreadChatType(): v_2<Boolean> = repository.getThreadTypeObservable()
}
