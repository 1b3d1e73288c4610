package etalon.sports.ru

data class PageInfo2(
  @n2.c_2("endCursor")
  val endCursor: String,
  @n2.c_2("hasNextPage")
  val hasNextPage: Boolean
) {
  /**
   * The printed label is ByCursor, not PageInfo2, so logs show that name.
   */
  override fun toString(): String = "ByCursor(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
