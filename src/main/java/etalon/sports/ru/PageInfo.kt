/*
 * Gson-mapped cursor paging state. The loaded flag is outside equals and copy.
 */
package etalon.sports.ru

data class PageInfo(
		@com.google.gson.annotations.SerializedName("endCursor")
		val endCursor: String,
		@com.google.gson.annotations.SerializedName("hasNextPage")
		val hasNextPage: Boolean
) {
	var loaded = false
}
