/*
 * Turns a Retrofit Call into a LiveData that runs the request when it first gains an observer. It
 * then posts one GQLResponse built from the result or from any thrown exception.
 */
package etalon.sports.ru.api.adapter

import androidx.lifecycle.LiveData

import etalon.sports.ru.api.GQLResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.CallAdapter

internal class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<GQLResponse<R>>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<GQLResponse<R>> {
        return CallLiveData(call)
    }

    private inner class CallLiveData(private val call: Call<R>) : LiveData<GQLResponse<R>>() {
        private val started = AtomicBoolean(false)
        override fun onActive() {
            super.onActive()
            // onActive fires each time observers return after there were none. The flag lets only
            // the first activation run the request, since a Retrofit Call can be executed once.
            if (started.compareAndSet(false, true)) {
                GlobalScope.launch(Dispatchers.Default, CoroutineStart.DEFAULT) {
                    try {
                        // execute blocks, so it runs on a background dispatcher. postValue then
                        // delivers the result to observers on the main thread.
                        val response = withContext(Dispatchers.Default) { call.execute() }
                        val result: GQLResponse<R> = GQLResponse.create(response)
                        postValue(result)
                    } catch (e: Exception) {
                        postValue(
                            GQLResponse.error(e)
                        )
                    }
                }
            }
        }
    }
}
