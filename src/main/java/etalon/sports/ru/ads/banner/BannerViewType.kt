/*
 * Kinds of banner placement; AdaptiveBannerDelegate claims only ADAPTIVE items.
 */
package etalon.sports.ru.ads.banner

enum class BannerViewType {
    CONTENT,
    HEADER,
    ADAPTIVE,
}
