/*
 * Carries the inputs for obtaining a view model of type T: its key, an optional qualifier, a
 * parameter producer, arguments and saved-state owner, plus the required store.
 */
package app.viewmodel.holder

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import app.functions.Producer
import definition.params.ParametersHolder
import db.ScopeQualifier
import func.types.Keyed

class ViewModelParams<T>(
    val clazz: Keyed<T>,
    val qualifier: ScopeQualifier?,
    val scope: Producer<ParametersHolder>?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
)
