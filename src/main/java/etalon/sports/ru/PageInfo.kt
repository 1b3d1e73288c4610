package etalon.sports.ru

data class PageInfo(
		@n2.c_2("endCursor")
		val endCursor: String,
		@n2.c_2("hasNextPage")
		val hasNextPage: Boolean
) {
	/**
	 * loaded is declared outside the constructor, so equals, hashCode and copy ignore it.
	 */
	var loaded = false
}
