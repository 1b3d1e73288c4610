/*
 * Merges a locally stored LiveData source and a GraphQL network call into one stream of Resource
 * states held in a MediatorLiveData. apply reads the database first, then follows the chosen
 * FetchDirection to emit cached data, loading or a network fetch. Each source added to the
 * mediator is removed on its first value, so each stage reacts once. A network success is checked
 * for an API error, saved off the main thread and then re-read from the database, while failures
 * and empty answers re-read the cache to build their state.
 */
package etalon.sports.ru

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonElement
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.api.error.createException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiError

abstract class BoundResource<RequestType, ResultType> {

    /**
     * The single mediator every stage posts to; sources are added and removed on the main thread,
     * as MediatorLiveData requires.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * Copied into success and error Resources; it is empty unless a subclass overrides it.
     */
    open val inputData: Map<Any, Any>
        get() = emptyMap()

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    fun apply(strategy: FetchDirection): BoundResource<RequestType, ResultType> {
        GlobalScope.launch(Dispatchers.Main) {
            // loadFromDb runs on the Default dispatcher, but addSource below runs back on Main.
            val databaseSource = withContext(Dispatchers.Default) { loadFromDb() }
            result.addSource(databaseSource) {
                // Removing the source at once makes this a one-shot read, so later database
                // changes do not rerun the strategy.
                result.removeSource(databaseSource)
                when (strategy) {
                    FetchDirection.NETWORK_DATABASE -> {
                        setValue(Resource.loading())
                        if (shouldRefresh(it)) {
                            fetchFromNetwork(databaseSource)
                        } else {
                            setValue(Resource.successWithPageInfo(it, inputData))
                        }
                    }
                    FetchDirection.DATABASE_NETWORK -> {
                        // Cached data is emitted first, even when it is null, and is marked
                        // isFromDataBase.
                        setValue(Resource.successWithPageInfo(it, inputData, isFromDataBase = true))
                        if (shouldRefresh(it)) {
                            // With nothing cached, LOADING replaces the empty success; this direct
                            // assignment bypasses the equality check in setValue.
                            if (it == null) {
                                result.value = Resource.loading()
                            }
                            fetchFromNetwork(databaseSource)
                        }
                    }
                    else -> {}
                }
            }
        }
        return this
    }

    /**
     * Data-class equality stops observers from being notified again with an identical state.
     */
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(databaseSource: LiveData<ResultType>) {
        val apiResponse = createCall()

        result.addSource(apiResponse) { response: GQLResponse<JsonElement> ->
            result.removeSource(apiResponse)

            if (response is GQLResponse.Success<*>) {
                // The is-check only proves a star-projected type, so the cast is unchecked.
                val data = convertResponse(unwrapResponse(response as GQLResponse.Success<JsonElement>))
                // A non-null ApiError turns a transport success into a failure built from its code
                // and message.
                val error = checkResponseError(data)
                if (error != null) {
                    onFetchFailed(databaseSource, createException(error.details?.code, error.message))
                } else {
                    result.removeSource(databaseSource)
                    onSuccess(data)
                }
            } else if (response is GQLResponse.Empty) {
                onEmptyResponse(databaseSource)
            } else if (response is GQLResponse.Failure) {
                onFetchFailed(databaseSource, response.getThrowable())
            }
        }
    }

    /**
     * Re-adding the source delivers its latest value again, which is emitted with EMPTY status.
     */
    private fun onEmptyResponse(databaseSource: LiveData<ResultType>) {
        result.addSource(databaseSource) { newData ->
            result.removeSource(databaseSource)
            setValue(Resource.success(newData))
        }
    }

    /**
     * The error Resource carries both the exception and whatever the database currently holds.
     */
    private fun onFetchFailed(databaseSource: LiveData<ResultType>, e: Throwable) {
        onStart()

        result.addSource(databaseSource) { newData ->
            result.removeSource(databaseSource)
            setValue(Resource.error(error = e, data = newData, inputData = inputData))
        }

    }

    // Saves the result in the background, then reloads the database source on the main thread
    private fun onSuccess(item: RequestType) {

        GlobalScope.launch(Dispatchers.Default) {

            withContext(Dispatchers.Default) {
                // onFetchStarted runs only if a subclass makes shouldFetch return true, and always
                // before the save.
                if (shouldFetch()) {
                    onFetchStarted()
                }
                saveCallResult(item)
            }

            // This is launched after withContext returns, so the reload sees the saved data.
            GlobalScope.launch(Dispatchers.Main) {
                val databaseSource = withContext(Dispatchers.Default) {
                    loadFromDb()
                }

                result.addSource(databaseSource) {
                    result.removeSource(databaseSource)
                    // Page info comes from the raw network item, not from the database result.
                    setValue(Resource.successWithPageInfo(it, inputData, getPageInfo(item)))
                }
            }
        }
    }

    /**
     * By default this returns the response's data element; subclasses may pick a nested part
     * instead.
     */
    protected open fun unwrapResponse(response: GQLResponse.Success<JsonElement>): JsonElement {
        return response.getData()
    }

    abstract fun convertResponse(response: JsonElement?): RequestType

    protected abstract fun checkResponseError(response: RequestType?): ApiError?

    open fun getPageInfo(item: RequestType): PageInfo? {
        return null
    }

    protected abstract fun createCall(): LiveData<GQLResponse<JsonElement>>

    protected abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * Receives the first database value, possibly null, and decides whether the network is called.
     */
    protected abstract fun shouldRefresh(data: ResultType?): Boolean

    protected abstract fun saveCallResult(item: RequestType)

    open fun shouldFetch(): Boolean {
        return false
    }

    open fun onStart() {

    }

    open fun onFetchStarted() {

    }
}
