package etalon.sports.ru

data class PageInfo2(
  @com.google.gson.annotations.SerializedName("endCursor")
  val endCursor: String,
  @com.google.gson.annotations.SerializedName("hasNextPage")
  val hasNextPage: Boolean
) {
  /**
   * The printed label is ByCursor, not PageInfo2, so logs show that name.
   */
  override fun toString(): String = "ByCursor(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
