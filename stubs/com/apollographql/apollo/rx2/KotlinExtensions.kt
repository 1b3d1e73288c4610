// Stand-in for apollo-rx2-support 2.5's Kotlin extensions (not served): rx, rxQuery, rxMutate (a Single), rxSubscribe.
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Subscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> ApolloCall<T>.rx(): Observable<Response<T>> = Rx2Apollo.from(this)

inline fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxQuery(
    query: Query<D, T, V>,
    configure: ApolloQueryCall<T>.() -> ApolloQueryCall<T> = { this }
): Observable<Response<T>> = Rx2Apollo.from(query(query).configure())

inline fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxMutate(
    mutation: Mutation<D, T, V>,
    configure: ApolloMutationCall<T>.() -> ApolloMutationCall<T> = { this }
): Single<Response<T>> = Rx2Apollo.from(mutate(mutation).configure()).singleOrError()

fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxSubscribe(
    subscription: Subscription<D, T, V>,
    backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST
): Flowable<Response<T>> = Rx2Apollo.from(subscribe(subscription), backpressureStrategy)
