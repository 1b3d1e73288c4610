/*
 * Immutable snapshot of one load: a LoadState plus optional data, error, input map, origin flag
 * and page info. The companion factories set these fields, and data-class equality lets
 * BoundResource skip re-posting an identical state.
 */
package etalon.sports.ru

data class Resource<out T>(val status: LoadState,
                  val data: T? = null,
                  val error: Throwable? = null,
                  val inputData: Map<Any, Any>? = null,
                  val isFromDataBase: Boolean = false,
                  val pageInfo: PageInfo? = null) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            // Uses the EMPTY status, not SUCCESS, and carries no input map.
            return Resource(LoadState.EMPTY, data)
        }

        fun <T> error(error: Throwable?, data: T? = null, inputData: Map<Any, Any>): Resource<T> {
            // Marked isFromDataBase because its data is the cached copy that is re-read after a
            // failure.
            return Resource(LoadState.ERROR, data, error, inputData, true)
        }

        fun <T> loading(): Resource<T> {
            return Resource(LoadState.LOADING)
        }

        fun <T> successWithPageInfo(data: T?, inputData: Map<Any, Any>, pageInfo: PageInfo? = null, isFromDataBase: Boolean = false): Resource<T> {
            return Resource(LoadState.SUCCESS, data, null, inputData, isFromDataBase, pageInfo)
        }
    }
}
