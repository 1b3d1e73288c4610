/*
 * Loads a page of a user's profile comments from the repository and converts the result into
 * message items.
 */
package history.interactor

import history.repository.HistoryRepository
import history.model.HistoryModelDataEntity
import io.reactivex.Single
import etalon.sports.ru.base.MessageModel as ListItem

class HistoryInteractor(
    private val repository: HistoryRepository,
    private val historyModelDataEntity: HistoryModelDataEntity
) {
    /**
     * Repository errors pass through unchanged, because map only runs on a successful value.
     */
    fun loadProfileComments(userId: String, page: Int, pageOnObject: Int): Single<List<ListItem>> {
        return repository.getProfileCommentsList(userId, page, pageOnObject)
            .map { historyModelDataEntity.map(it) }
    }
}
