package app.viewmodel.holder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.c_2

class ViewModelStoreHolder(
    val store: ViewModelStore,
    val savedStateOwner: c_2?
) {
    companion object {
        /**
         * The owner's store is read once here, and the holder keeps that reference.
         */
        fun create(
            storeOwner: ViewModelStoreOwner,
            savedStateOwner: c_2?
        ) = ViewModelStoreHolder(
            storeOwner.viewModelStore,
            savedStateOwner
        )
    }
}
