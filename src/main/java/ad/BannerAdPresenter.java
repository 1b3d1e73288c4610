/*
 * Narrows the presenter contract to banner views and adds ad visibility control.
 */
package ad;

public interface BannerAdPresenter extends AdPresenter<BannerAdView> {
    void setAdVisibility(boolean visible);
}
