package etalon.sports.ru.user

/**
 * Presenter for handling current user logic.
 */
class CurrentUserPresenter(
    private val userInteractor: UserInteractor,
    private val view: UserView
) {

    /**
     * Checks if user with provided id is current user
     */
    fun checkCurrentUser(userId: String) {
        // With no stored user the interactor returns false, so a signed-out session gets the guest
        // view.
        if (userInteractor.isCurrentUser(userId)) {
            view.showCurrentUserView()
        } else {
            view.showGuestView()
        }
    }
}
