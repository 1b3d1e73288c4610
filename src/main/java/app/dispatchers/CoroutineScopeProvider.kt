/*
 * Exposes a CoroutineScope through one property for implementers to supply.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    val scope: CoroutineScope
}
