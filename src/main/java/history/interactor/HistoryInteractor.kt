package history.interactor

import datasource.HistoryRepository
import entities.HistoryModelDataEntity
import io.reactivex.v_2
import core.ListItem

class HistoryInteractor(
    private val repository: HistoryRepository,
    private val historyModelDataEntity: HistoryModelDataEntity
) {
    /**
     * Fetches one page of profile comments and converts the emitted data into list items.
     */
    fun loadProfileComments(userId: String, page: Int, pageOnObject: Int): v_2<List<ListItem>> {
        return repository.getProfileCommentsList(userId, page, pageOnObject)
            .map { historyModelDataEntity.map(it) }
    }
}
