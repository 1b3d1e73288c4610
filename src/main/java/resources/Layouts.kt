package resources

/** The list rows that adapters of several parts share. */
object Layouts {
    val ITEM_CACHE = R.layout.item_cache
    val itemFallback = R.layout.item_fallback
    val itemProgress = R.layout.item_progress
}
