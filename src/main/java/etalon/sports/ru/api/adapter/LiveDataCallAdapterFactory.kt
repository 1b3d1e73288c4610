/*
 * Tells Retrofit which service methods get LiveDataCallAdapter. It accepts only return types of
 * the form LiveData<GQLResponse<X>> and passes X on as the type to deserialize.
 */
package etalon.sports.ru.api.adapter

import androidx.lifecycle.LiveData

import etalon.sports.ru.api.GQLResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        return when (CallAdapter.Factory.getRawType(returnType)) {
            // A LiveData of anything other than a parameterized GQLResponse throws when Retrofit
            // sets up the method. X becomes the response type that the Gson converter parses.
            LiveData::class.java -> CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType).run {
                if (CallAdapter.Factory.getRawType(this) != GQLResponse::class.java) throw IllegalArgumentException(
                    "type must be a resource"
                )
                if (this !is ParameterizedType) throw IllegalArgumentException(
                    "resource must be parameterized"
                )
                return LiveDataCallAdapter<Any>(CallAdapter.Factory.getParameterUpperBound(0, this))
            }

            else -> null
        }
    }
}
