/*
 * Defines a stateless marker type whose instances all equal each other: equals compares only the
 * exact runtime class, and hashCode returns that class's hash, so equal instances share one hash.
 */
package app.debug

class DebugClassMarkerB {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (DebugClassMarkerB::class.java != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return DebugClassMarkerB::class.java.hashCode()
    }
}
