package etalon.sports.ru

data class PageInfoNew(
		@n2.c_2("byCursor")
		val byCursor: PageInfo2
) {
	/**
	 * enabled is not a constructor property, so data class equality ignores it.
	 */
	var enabled = false
}
