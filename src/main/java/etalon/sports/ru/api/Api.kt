/*
 * Declares the Retrofit endpoints. Most of them POST JSON to the GraphQL gateway path, and the
 * others post to analytics collectors or upload an avatar. The declared return type of each method
 * picks which call adapter registered in ApiFactory handles it.
 */
package etalon.sports.ru.api

import android.os.Build

import androidx.lifecycle.LiveData

import com.google.gson.JsonElement

import io.reactivex.Single

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Part

import okhttp3.MultipartBody

import request.AnalyticsBody
import request.GraphQLBody
import request.MachineLearningBody

interface Api {
    companion object {
        /**
         * Built once, when the companion is first used: the SDK level comes from the running
         * device, and the rest of the string is fixed text.
         */
        private val userAgent = "Android;3.3.2;com.example.dortmund;${Build.VERSION.SDK_INT}"
        fun getUserAgent(): String {
            return userAgent
        }

    }

    /**
     * These three share one endpoint and body and differ only in return type. Single and
     * Completable go through the RxJava2 adapter, and LiveData goes through
     * LiveDataCallAdapterFactory.
     */
    @Headers("Content-Type: application/json")
    @POST("graphql/dortmund/de/")
    fun request(@retrofit2.http.Body requests: GraphQLBody): Single<JsonElement>

    @Headers("Content-Type: application/json")
    @POST("graphql/dortmund/de/")
    fun requestCompletable(@retrofit2.http.Body requests: GraphQLBody): io.reactivex.Completable

    @Headers("Content-Type: application/json")
    @POST("graphql/dortmund/de/")
    fun requestLiveData(@retrofit2.http.Body requests: GraphQLBody): LiveData<GQLResponse<JsonElement>>

    /**
     * An absolute URL replaces the base URL. The team and language interceptors rewrite these
     * requests only if the gateway string contains their host.
     */
    @Headers("Content-Type: application/json")
    @POST("https://r.collector.example/qa/")
    fun sendAnalytics(@retrofit2.http.Body body: AnalyticsBody): io.reactivex.Completable

    @Headers("Content-Type: application/json")
    @POST("https://r.collector.example/recommender/")
    fun sendMachineLearningData(
        @Header("user-id") analyticsId: String,
        @retrofit2.http.Body body: MachineLearningBody
    ): io.reactivex.Completable

    @retrofit2.http.Multipart
    @POST
    fun uploadAvatar(@Part image: MultipartBody.Part, @retrofit2.http.Url url: String): Single<JsonElement>
}
