/*
 * Interstitial presenter contract adding URL checks, muting, progress reporting, end-card display
 * and dismissal requests.
 */
package ad;

public interface InterstitialAdPresenter extends AdPresenter<InterstitialAdView> {

    public boolean canOpenUrl(String url);

    public void setMuted(boolean mute);

    public void setCurrentProgress(int current, float seconds);

    public void setVideoProgress(int progress, float seconds);

    public void showEndCard();

    public void requestDismiss();
}
