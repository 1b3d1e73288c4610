/*
 * Maps a total item count to a number of banners, with presets chosen by a type string.
 */
package etalon.sports.ru.ads

class BannerFrequency private constructor(
    private val minCount: Int = 3,
    private val defaultCount: Int = 5,
    private val thresholds: List<Pair<Int, Int>>? = null
) {

    /**
     * Totals at or below minCount return minCount. No preset passes thresholds, so larger totals
     * get defaultCount; for example, fewbanners gives 3 for a total of 3 and 5 for a total of 10.
     */
    fun bannersFor(total: Int): Int {
        if (total <= minCount) return minCount

        // Thresholds are checked from the last one down; the first one reached wins
        thresholds?.let { list ->
            if (list.isNotEmpty()) {
                // With thresholds [(10,4),(20,6)], a total of 25 matches 20 and gives 6, while 15
                // falls back to 10 and gives 4.
                for (idx in list.indices.reversed()) {
                    if (total >= list[idx].first) return list[idx].second
                }
            }
        }

        return defaultCount
    }

    companion object Factory {
        /**
         * Any unlisted type string gets the sparsest fallback, with minCount 6 and defaultCount 8.
         */
        fun forType(type: String): BannerFrequency = when (type) {
            "mostbanners" -> BannerFrequency(minCount = 1, defaultCount = 1)
            "fewbanners" -> BannerFrequency(minCount = 3, defaultCount = 5)
            "normalbanners" -> BannerFrequency(minCount = 2, defaultCount = 3)
            "morebannersios" -> BannerFrequency(minCount = 2, defaultCount = 2)
            "veryfewbannersandroid" -> BannerFrequency(minCount = 5, defaultCount = 7)
            else -> BannerFrequency(
                minCount = 6,
                defaultCount = 8
            )
        }
    }
}
