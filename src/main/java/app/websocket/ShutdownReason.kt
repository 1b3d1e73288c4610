/*
 * Holds a close code and reason text compared by value, with a shared constant for normal closure,
 * code 1000.
 */
package app.websocket

class ShutdownReason(val code: Int, val reason: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ShutdownReason && code == other.code && reason == other.reason
    }

    override fun hashCode(): Int {
        var result = code
        // Multiplying by 31 mixes the code into the reason's hash, so equal pairs hash alike.
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShutdownReason(code=$code, reason=$reason)"
    }

    companion object {
        private const val NORMAL_CODE = 1000
        private const val NORMAL_REASON = "Normal closure"

        @JvmField
        val NORMAL_CLOSURE = ShutdownReason(NORMAL_CODE, NORMAL_REASON)
    }

}
