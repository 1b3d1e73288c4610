/*
 * Wraps a Retrofit response into Success with a body, Empty, or Failure with a throwable, so
 * LiveData observers get one sealed type to switch on.
 */
package etalon.sports.ru.api

import etalon.sports.ru.error.AppUnknownError

import retrofit2.Response

sealed class GQLResponse<out T> {
    class Success<out T>(private val data: T) : GQLResponse<T>(
    ) {
        fun getData(): T {
            return data
        }
    }

    class Failure<out T>(private val throwable: Throwable) : GQLResponse<T>(
    ) {
        fun getThrowable(): Throwable {
            return throwable
        }
    }

    class Empty<out T> : GQLResponse<T>(
    )

    companion object {
        fun <T> create(response: Response<T>): GQLResponse<T> {
            return if (response.isSuccessful) {
                val body: T? = response.body()
                // A null body or a 204 counts as Empty even when the call succeeds, so callers can
                // tell "no content" apart from data.
                if (body != null && response.code() != 204) Success(
                    body
                ) else Empty()
            } else {
                // Reading the error body consumes it. If it is missing or empty, the HTTP status
                // message is used instead.
                var errorMsg: String? = response.errorBody()?.string()
                if (errorMsg == null || errorMsg.isEmpty()) {
                    errorMsg = response.message()
                }
                Failure(
                    AppUnknownError(
                        errorMsg
                    )
                )
            }
        }

        fun <T> error(throwable: Throwable): Failure<T> {
            return Failure(throwable)
        }
    }
}
