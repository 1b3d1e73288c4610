/*
 * Stores user complaints about posts, comments and chat messages, and keeps a local list of
 * blocked users. Each complaint method builds one Apollo GraphQL mutation and hands it to
 * executeMutation, which turns the response into a Completable. The session token and the
 * blocked-user set are both read from the injected preferences.
 */
package etalon.sports.ru.complaint

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxMutate
import etalon.sports.ru.CreateBlogPostComplaintMutation
import etalon.sports.ru.CreateChatMessageComplaintMutation
import etalon.sports.ru.CreateCommentComplaintMutation
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.type.ObjectClass
import io.reactivex.Completable
import io.reactivex.Single

class ComplaintRepositoryImpl(
        private val apollo: ApolloClient,
        private val mainPreferences: Preferences
) : ComplaintRepository {

    /**
     * Reads the stored session token from preferences on every access, defaulting to an empty
     * string.
     */
    private val sessionToken: String by mainPreferences.stringProperty("session_token", "")


    /**
     * Emits true only when a non-empty session token is stored, and checks again on each
     * subscription.
     */
    override fun showComplaintDialog(): Single<Boolean> = Single.fromCallable { sessionToken.isNotEmpty() }

    override fun createComplaintBlogPost(complaintId: String, reason: String): Completable {
        // The mutation gets one string, the Pair's text form: ids "7" and "spam" give "(7, spam)".
        val mutation = CreateBlogPostComplaintMutation((complaintId to reason).toString())
        return executeMutation(mutation)
    }

    override fun createComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable {
        // Matches the complaint type to ObjectClass by enum name, so NEWS is looked up as "NEWS".
        val mutation = CreateCommentComplaintMutation(ObjectClass.safeValueOf(type.name),
                objectId,
                complaintId,
                Input.optional(reason))
        return executeMutation(mutation)
    }

    override fun createChatComplaint(objectId: String, complaintId: String, reason: String): Completable {
        val mutation = CreateChatMessageComplaintMutation(objectId, complaintId, Input.optional(reason))
        return executeMutation(mutation)
    }

    override fun blockUser(userId: String): Completable = Completable.fromAction {
            // Copies the stored set, adds the id and writes the whole set back, so a repeated id
            // leaves it unchanged; this runs only on subscription.
            mainPreferences.putStringSet("blocked_users", mainPreferences.getStringSet("blocked_users", setOf()).toMutableSet().apply { add(userId) })
    }


    /**
     * If handleGraphQlErrors throws inside doOnSuccess, the Completable fails with that error.
     * Otherwise the response is dropped.
     */
    private fun executeMutation(mutation: Mutation<*, *, *>): Completable {
            // Nothing is sent until the returned Completable is subscribed.
            return apollo.rxMutate(mutation)
                    .doOnSuccess { response -> response.handleGraphQlErrors() }
                    .ignoreElement()
    }
}
