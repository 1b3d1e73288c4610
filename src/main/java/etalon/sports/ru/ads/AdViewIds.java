package etalon.sports.ru.ads;

/**
 * The id an adaptive banner view carries: the one BannerAdViewHolder looks up.
 */
public final class AdViewIds {
    public static final int adViewId = R.id.bannerAdView;
}
