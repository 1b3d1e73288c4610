/*
 * Holds one banner slot: its id, placement type and content URL.
 */
package etalon.sports.ru.ads.banner

data class BannerAdItem(
    val id: String,
    val type: BannerViewType = BannerViewType.CONTENT,
    val contentUrl: String,
)
