/*
 * Cursor page info that Gson fills by the SerializedName keys: the end cursor and whether a next
 * page exists.
 */
package etalon.sports.ru

data class ByCursor(
  @com.google.gson.annotations.SerializedName("endCursor")
  val endCursor: String,
  @com.google.gson.annotations.SerializedName("hasNextPage")
  val hasNextPage: Boolean
) {
  override fun toString(): String = "ByCursor(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
