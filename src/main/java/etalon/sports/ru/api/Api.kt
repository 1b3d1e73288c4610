package etalon.sports.ru.api

import android.os.Build

import androidx.lifecycle.LiveData

import com.google.gson.l_2

import io.reactivex.v_2

import jb.i_2
import jb.k_2
import jb.o_2
import jb.q_2

import okhttp3.y_2

import request.AnalyticsBody
import request.GraphQLBody
import request.MachineLearningBody

interface Api {
    companion object {
        /**
         * Built once per class load. The last field is the device SDK level, so it ends in ";34"
         * on API 34.
         */
        private val userAgent = "Android;3.3.2;com.example.dortmund;${Build.VERSION.SDK_INT}"
        fun getUserAgent(): String {
            return userAgent
        }

    }

    /**
     * The three GraphQL methods share one path. Only the return type differs, and it decides which
     * registered call adapter handles the call.
     */
    @k_2("Content-Type: application/json")
    @o_2("graphql/dortmund/de/")
    fun request(@jb.a_2 requests: GraphQLBody): v_2<l_2>

    @k_2("Content-Type: application/json")
    @o_2("graphql/dortmund/de/")
    fun requestCompletable(@jb.a_2 requests: GraphQLBody): io.reactivex.b_2

    @k_2("Content-Type: application/json")
    @o_2("graphql/dortmund/de/")
    fun requestLiveData(@jb.a_2 requests: GraphQLBody): LiveData<GQLResponse<l_2>>

    /**
     * An absolute URL here is used as given, not appended to the Retrofit base URL.
     */
    @k_2("Content-Type: application/json")
    @o_2("https://r.collector.example/qa/")
    fun sendAnalytics(@jb.a_2 body: AnalyticsBody): io.reactivex.b_2

    @k_2("Content-Type: application/json")
    @o_2("https://r.collector.example/recommender/")
    fun sendMachineLearningData(
        @i_2("user-id") analyticsId: String,
        @jb.a_2 body: MachineLearningBody
    ): io.reactivex.b_2

    @jb.l_2
    @o_2
    fun uploadAvatar(@q_2 image: y_2.c_2, @jb.y_2 url: String): v_2<l_2>
}
