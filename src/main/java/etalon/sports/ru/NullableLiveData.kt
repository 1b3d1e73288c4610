package etalon.sports.ru

import androidx.lifecycle.LiveData

/**
 * This allows live data with null support: it starts out holding a null value.
 */
class NullableLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    /**
     * The constructor is private, so instances come only from this factory, typed as plain
     * LiveData.
     */
    companion object {
        fun <T> create(): LiveData<T> {
            return NullableLiveData<T>()
        }
    }
}
