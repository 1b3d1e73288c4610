/*
 * Pairs a ViewModelStore with an optional saved-state owner for view model lookup.
 */
package app.viewmodel.holder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelStoreHolder(
    val store: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
) {
    companion object {
        /**
         * Reads the store from the given owner when called and keeps the saved-state owner as
         * passed, including null.
         */
        fun create(
            storeOwner: ViewModelStoreOwner,
            savedStateOwner: SavedStateRegistryOwner?
        ) = ViewModelStoreHolder(
            storeOwner.viewModelStore,
            savedStateOwner
        )
    }
}
