package app.ui.callback

/** A request that succeeded but brought no data. */
class NoDataException(message: String? = null) : Exception(message)
