/*
 * Exercises the two paths that turn a GraphQL answer into a stream of Resource.
 * NetworkBoundResource converts the network answer directly, while BoundResource saves the answer
 * into a store and republishes it from there. Each test builds an anonymous subclass whose hooks
 * return fixed LiveData, calls asLiveData and waits in awaitStatus for a Resource with the wanted
 * LoadState. Store's saved field is shared by the load and the test, so a test can seed old data
 * and read back what was saved.
 */
package etalon.sports.ru

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.callback.NoDataException
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.api.error.ErrorCode
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import network.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The network-only and the cached loads the news, blogs, player and team screens go through. */
@RunWith(RobolectricTestRunner::class)
class ResourceLoadsTest {

    /**
     * One canned answer shared by the success tests; title() reads data.title out of it.
     */
    private val answer = JsonParser.parseString("""{"data":{"title":"Derby day"},"errors":null}""")

    @Test
    fun networkLoadPublishesTheConvertedAnswer() {
        val resource = networkLoad(GQLResponse.Success(answer), error = null).awaitStatus(LoadState.SUCCESS)
        assertEquals("Derby day", resource.data)
    }

    @Test
    fun networkLoadTurnsServerErrorsAndEmptyAnswersIntoErrors() {
        val unauthenticated = ApiError("no session", ApiError.Details(ErrorCode.UNAUTHENTICATED))
        // The JSON answer succeeds, but the ApiError from getApiError decides the outcome: the
        // UNAUTHENTICATED code ends the load in ERROR with UnauthenticatedErrorException.
        val failed = networkLoad(GQLResponse.Success(answer), unauthenticated).awaitStatus(LoadState.ERROR)
        assertTrue(failed.error is UnauthenticatedErrorException)

        // An Empty response ends in ERROR with NoDataException, even though getApiError reports no
        // error.
        val empty = networkLoad(GQLResponse.Empty(), error = null).awaitStatus(LoadState.ERROR)
        assertTrue(empty.error is NoDataException)
    }

    @Test
    fun cachedLoadFetchesSavesAndPublishesTheStoredData() {
        val store = Store()
        val resource = store.load(GQLResponse.Success(answer)).awaitStatus(LoadState.SUCCESS)

        assertEquals("Derby day", resource.data)
        assertEquals("Derby day", store.saved)
        // The page info comes from the getPageInfo hook, not from the saved row.
        assertEquals(PageInfo("2", true), resource.pageInfo)
    }

    @Test
    fun cachedLoadFailureKeepsTheCachedData() {
        val store = Store().apply { saved = "Old news" }
        val resource = store.load(GQLResponse.Failure(IOException("offline"))).awaitStatus(LoadState.ERROR)

        // After a failed fetch the Resource still carries what loadFromDb published, with the
        // failure's exception as its error.
        assertEquals("Old news", resource.data)
        assertEquals("offline", resource.error?.message)
    }

    private fun networkLoad(response: GQLResponse<JsonElement>, error: ApiError?): LiveData<Resource<String>> =
        object : NetworkBoundResource<JsonElement, String>() {
            // MutableLiveData built with a value already holds it, so an observer receives the
            // response as soon as it subscribes.
            override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> = MutableLiveData(response)
            override fun getApiError(item: JsonElement): ApiError? = error
            override fun parseResponse(json: JsonElement): JsonElement = json
            override fun convertResult(item: JsonElement): String = title(item)
        }.asLiveData()

    /** A one-row database: the screens' repositories keep their rows in Room the same way. */
    private class Store {
        // saveCallResult writes this field, and loadFromDb and the test read it. @Volatile makes a
        // write on one thread visible to reads on another.
        @Volatile var saved: String? = null

        fun load(response: GQLResponse<JsonElement>): LiveData<Resource<String>> =
            object : BoundResource<JsonElement, String>() {
                override fun convertResponse(response: JsonElement?): JsonElement = response!!
                override fun checkResponseError(response: JsonElement?): ApiError? = null
                override fun getPageInfo(item: JsonElement): PageInfo = PageInfo("2", true)
                override fun createCall(): LiveData<GQLResponse<JsonElement>> = MutableLiveData(response)
                // postValue hands the value to the main looper, so observers only see it once
                // awaitStatus idles that looper.
                override fun loadFromDb(): LiveData<String> = MutableLiveData<String>().apply { postValue(saved) }
                override fun shouldRefresh(data: String?): Boolean = true
                override fun saveCallResult(item: JsonElement) { saved = title(item) }
            }.apply(FetchDirection.NETWORK_DATABASE).asLiveData()
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so posted values are
     * delivered, then returns the latest Resource if its status matches, or else sleeps 10 ms.
     */
    private fun <T> LiveData<Resource<T>>.awaitStatus(status: LoadState): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.takeIf { it.status == status }?.let { return it }
            Thread.sleep(10)
        }
        // JUnit's fail is declared void, so the throw below gives Kotlin an end with no return
        // value; fail itself already throws.
        fail("no $status resource, last was $last")
        throw AssertionError()
    }

    companion object {
        /**
         * Throws if the answer has no data.title path, because a missing key yields null before
         * asJsonObject.
         */
        private fun title(item: JsonElement) = item.asJsonObject["data"].asJsonObject["title"].asString
    }
}
