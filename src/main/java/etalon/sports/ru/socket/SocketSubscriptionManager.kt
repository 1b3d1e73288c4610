/*
 * Keeps the set of GraphQL subscriptions the app wants and keeps the socket in line with it.
 * subscribe and unsubscribe send start and stop messages and record or drop the entry in a
 * synchronized list keyed by prefix plus id. connect watches the connection state and resends
 * every recorded start message each time the socket reaches Connected. Each connect call adds
 * another state observer, so calling it more than once resends every subscription once per
 * observer.
 */
package etalon.sports.ru.socket

import android.annotation.SuppressLint
import android.util.Log
import com.tinder.scarlet.State
import etalon.sports.ru.extension.logError
import request.GraphQLBody
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class SocketSubscriptionManager(
    private val socketApi: SocketApi
) {
    /**
     * A synchronizedList does not lock its own iteration, so every loop over it here is wrapped in
     * synchronized on this list.
     */
    private val activeSubscriptions: MutableList<SubscriptionGraphQLBody<GraphQLBody>> = Collections.synchronizedList(mutableListOf())

    enum class SubscriptionPrefix(val value: String) {
        CHAT("chat_")
    }

    companion object {
        private const val TYPE_START = "start"
        private const val TYPE_STOP = "stop"
    }

    private fun addSubscription(subscription: SubscriptionGraphQLBody<GraphQLBody>) {
        // Dropping any entry with the same id first keeps ids unique in the list.
        removeFromList(activeSubscriptions, subscription.id)

        activeSubscriptions.add(subscription)
        logSubscriptions("add = ${subscription.id}")
    }

    private fun hasSubscription(prefix: String, id: String): Boolean {
        synchronized(activeSubscriptions) {
            return activeSubscriptions.any { subscription ->
                subscription.id == subscriptionId(prefix, id)
            }
        }
    }

    /**
     * Only a start message with a query carries a payload; a stop message, such as one with id
     * chat_42, goes out with a null payload.
     */
    private fun createSubscription(prefix: String, id: String, type: String, query: String? = null): SubscriptionGraphQLBody<GraphQLBody> {
        return SubscriptionGraphQLBody(
            subscriptionId(prefix, id),
            type,
            if (type == TYPE_START && query != null) GraphQLBody(query) else null
        )
    }

    /**
     * For example, prefix "chat_" and id "42" give "chat_42".
     */
    private fun subscriptionId(prefix: String, id: String) = prefix + id

    /**
     * Scarlet tells of an opened socket before it counts the socket as connected, and a send before
     * that is dropped, so the subscriptions go out again on the Connected state.
     */
    private fun isSubscriptionEvent(state: State): Boolean {
        return state is State.Connected
    }

    private fun logSubscriptions(text: String) {
        Log.d("AppSocket", "Active Subscription List ($text):")

        synchronized(activeSubscriptions) {
            activeSubscriptions.forEachIndexed { index, subscription ->
                Log.d("AppSocket", "${index + 1}) ${subscription.id}")
            }
        }

    }

    /**
     * Runs on an io thread and holds the list lock while sending, so add and remove calls wait
     * until all start messages are queued.
     */
    private fun resubscribeAll() {
        synchronized(activeSubscriptions) {
            if (activeSubscriptions.isNotEmpty()) {
                activeSubscriptions.forEach { subscription ->
                    socketApi.subscribe(subscription)
                }
            }
        }
    }

    /**
     * Removes only the first entry with the id and returns true if one was removed.
     */
    private fun removeFromList(list: MutableList<SubscriptionGraphQLBody<GraphQLBody>>, id: String): Boolean {
        synchronized(activeSubscriptions) {
            val iterator = list.iterator()

            while (iterator.hasNext()) {
                val subscription = iterator.next()

                if (subscription.id == id) {
                    iterator.remove()
                    return true
                }
            }
        }

        return false
    }

    private fun removeSubscriptionFor(id: String, prefix: String): Boolean {
        val result = removeFromList(activeSubscriptions, subscriptionId(prefix, id))

        logSubscriptions("remove = ${prefix}${id}")

        return result
    }

    /**
     * Subscribes at once, on the calling thread, so that no state change after this call is missed.
     */
    @SuppressLint("CheckResult")
    fun connect() {
        socketApi.observeState()
            .observeOn(Schedulers.io())
            .subscribe({ state ->
                if (isSubscriptionEvent(state)) {
                    resubscribeAll()
                }
                logSubscriptions(state.toString())
            }, { e ->
                e.logError()
            })
    }

    fun subscribe(id: String, query: String, prefix: SubscriptionPrefix = SubscriptionPrefix.CHAT) {
        // A repeated call for an id already recorded sends nothing, so its query is not replaced.
        if (!hasSubscription(prefix.value, id)) {
            val subscription = createSubscription(
                prefix = prefix.value,
                id = id,
                type = TYPE_START,
                query = query
            )

            // If this send is dropped because the socket is not connected, the recorded entry goes
            // out again when connect sees Connected.
            socketApi.subscribe(subscription)
            addSubscription(subscription)
        }
    }

    fun unsubscribe(id: String, prefix: SubscriptionPrefix = SubscriptionPrefix.CHAT) {
        // A stop is sent only for an id that was recorded, so unsubscribing an unknown id sends
        // nothing.
        val hasDeleted = removeSubscriptionFor(id, prefix.value)
        if (hasDeleted) {
            val subscription = createSubscription(
                prefix = prefix.value,
                id = id,
                type = TYPE_STOP
            )

            socketApi.unsubscribe(subscription)
        }
    }
}
