package v4

/**
 * Error of the post editor's reply; code WAITING and NOT_AUTHORIZED are expected states.
 */
data class WysiwygError(val code: String? = null, val message: String? = null)
