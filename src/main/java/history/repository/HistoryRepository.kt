package history.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.UserCommentsQuery
import etalon.sports.ru.extension.handleGraphQlErrors
import history.model.HistoryEntityMapper
import io.reactivex.Single

/**
 * A user's comment history (UserCommentsQuery): one page (1-based) of their comments and chat
 * messages, newest first, as entities.
 */
class HistoryRepository(
    private val apolloClient: ApolloClient,
    private val historyEntityMapper: HistoryEntityMapper
) {
    fun getProfileCommentsList(userId: String, page: Int, pageOnObject: Int): Single<List<Any>> =
        apolloClient.rxQuery(UserCommentsQuery(userId, page, pageOnObject))
            .singleOrError()
            .map {
                it.handleGraphQlErrors()
                historyEntityMapper.map(it.data?.commentQueries?.userComments?.messages.orEmpty())
            }
}
