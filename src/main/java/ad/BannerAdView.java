/*
 * Banner view contract paired with BannerAdPresenter, adding reload and a visibility toggle.
 */
package ad;

public interface BannerAdView extends AdView<BannerAdPresenter> {

    public void reload();

    public void setVisibility(boolean visible);
}
