package resources

/** Colours shared by screens of several parts (the feed's refresh spinner and custom tabs toolbar). */
object AppColors {
    val colorMatch = R.color.colorMatch
}
