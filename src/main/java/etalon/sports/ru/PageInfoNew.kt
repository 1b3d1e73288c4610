package etalon.sports.ru

data class PageInfoNew(
		@com.google.gson.annotations.SerializedName("byCursor")
		val byCursor: PageInfo2
) {
	/**
	 * enabled is not a constructor property, so data class equality ignores it.
	 */
	var enabled = false
}
