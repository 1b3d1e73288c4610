/*
 * Runs one network request and publishes its outcome as LiveData of Resource. Construction
 * launches the fetch on the main thread, posts a loading state, gets the response LiveData from an
 * IO thread and observes it through the mediator. A success response is parsed and checked for a
 * server error, then either converted and posted as success or posted as an error. Failure and
 * empty responses become errors, and subclasses supply the source, parsing and conversion.
 */
package etalon.sports.ru

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import network.ApiError
import com.google.gson.JsonElement
import app.ui.callback.NoDataException
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.api.error.createException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class NetworkBoundResource<RequestType, ResultType> {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        fromNetwork()
    }

    protected abstract fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>>

    /** Возвращает ошибку сервера из разобранного ответа или null. */
    protected abstract fun getApiError(item: RequestType): ApiError?

    open fun getFetchConfig(item: RequestType): PageInfo? = null

    open fun getExtras(): Map<Any, Any> = emptyMap()

    abstract fun parseResponse(json: JsonElement): RequestType

    protected open fun extractBody(response: GQLResponse.Success<JsonElement>) = response.getData()

    open fun saveCallResult(item: RequestType) = Unit

    open fun onFetchFailed() = Unit

    abstract fun convertResult(item: RequestType): ResultType

    private fun fromNetwork() {
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            postResult(Resource.loading())
            // Only the call that creates the source runs on IO; addSource below must run on the
            // main thread, which is where the coroutine resumes.
            val source = withContext(Dispatchers.IO) {
                loadFromNetwork()
            }

            result.addSource(source) { response ->
                handleResponse(source, response)
            }
        }
    }

    private fun handleResponse(source: LiveData<GQLResponse<JsonElement>>, response: GQLResponse<JsonElement>) {
        // Dropping the source before handling means only its first emission is processed and later
        // ones are ignored.
        result.removeSource(source)

        when (response) {
            is GQLResponse.Success -> {
                val data = parseResponse(extractBody(response))
                val error = getApiError(data)
                if (error == null) {
                    onSuccess(data)
                } else {
                    // When the error has no details, createException receives a null code.
                    onError(createException(error.details?.code))
                }
            }

            is GQLResponse.Failure -> onError(response.getThrowable())
            // An answer without a body carries nothing to show.
            is GQLResponse.Empty -> onError(NoDataException())
        }
    }

    private fun onSuccess(item: RequestType) {
        GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            withContext(Dispatchers.IO) {
                saveCallResult(item)
            }
        }
        // Success is posted without waiting for saveCallResult, which runs on its own coroutine.
        postResult(Resource.successWithPageInfo(convertResult(item), getExtras(), getFetchConfig(item)))
    }

    private fun onError(e: Throwable) {
        onFetchFailed()
        postResult(Resource.error(e, inputData = getExtras()))
    }

    private fun postResult(resource: Resource<ResultType>) {
        // A resource equal to the current value is skipped, so observers are not notified again of
        // the same state.
        if (result.value != resource) {
            result.value = resource
        }
    }

    fun asLiveData() = result as LiveData<Resource<ResultType>>
}
