// Stand-in for apollo-rx2-support 2.5 (not served): wraps Apollo's real calls in RxJava 2 types.
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

object Rx2Apollo {
    /** Emits each response of the call, completes when Apollo reports the call completed. */
    @JvmStatic
    fun <T> from(call: ApolloCall<T>): Observable<Response<T>> = Observable.create { emitter ->
        val clone = call.clone()
        emitter.setCancellable { clone.cancel() }
        clone.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                if (!emitter.isDisposed) emitter.onNext(response)
            }

            override fun onFailure(e: ApolloException) {
                if (!emitter.isDisposed) emitter.tryOnError(e)
            }

            override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed) emitter.onComplete()
            }
        })
    }

    /** Emits each response the subscription delivers until the server completes it. */
    @JvmStatic
    @JvmOverloads
    fun <T> from(
        call: ApolloSubscriptionCall<T>,
        strategy: BackpressureStrategy = BackpressureStrategy.LATEST
    ): Flowable<Response<T>> = Flowable.create({ emitter ->
        val clone = call.clone()
        emitter.setCancellable { clone.cancel() }
        clone.execute(object : ApolloSubscriptionCall.Callback<T> {
            override fun onResponse(response: Response<T>) {
                if (!emitter.isCancelled) emitter.onNext(response)
            }

            override fun onFailure(e: ApolloException) {
                if (!emitter.isCancelled) emitter.tryOnError(e)
            }

            override fun onCompleted() {
                if (!emitter.isCancelled) emitter.onComplete()
            }

            override fun onTerminated() {
                if (!emitter.isCancelled) emitter.tryOnError(ApolloSubscriptionTerminatedException())
            }

            override fun onConnected() {}
        })
    }, strategy)

    /**
     * Private here, so a subscriber can catch a dropped connection only as an ApolloException,
     * unlike Apollo's library, where the termination exception is a public class that callers can
     * check for by type.
     */
    private class ApolloSubscriptionTerminatedException : ApolloException("Subscription server unexpectedly terminated connection")
}
