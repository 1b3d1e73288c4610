package refresh

/** A parent screen told when one of its tabs is pulled to refresh (the feed tabs ask their parent fragment). */
interface RefreshListener {
    fun onRefresh()
}
