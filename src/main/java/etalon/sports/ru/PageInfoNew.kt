/*
 * Gson-mapped ByCursor wrapper. The enabled flag is outside equals and copy.
 */
package etalon.sports.ru

data class PageInfoNew(
		@com.google.gson.annotations.SerializedName("byCursor")
		val byCursor: ByCursor
) {
	var enabled = false
}
