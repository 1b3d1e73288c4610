/*
 * Holds two fixed int ids, one for a top banner and one for a bottom banner.
 */
package etalon.sports.ru.ads;

public final class AdsIds {
    public static final int bannerTopId = 2131493012;

    public static final int bannerBottomId = 2131493013;
}
