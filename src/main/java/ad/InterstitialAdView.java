/*
 * Interstitial view contract for playing a video file, querying playback position and mute state,
 * and showing the call-to-action and skip buttons independently.
 */
package ad;

import java.io.File;

public interface InterstitialAdView extends AdView<com.vungle.warren.ui.presenter.a_2> {

    public void playFile(File file, boolean likelyToEarnReward, int showProgress);

    public void playVideo();

    public boolean isVideoReady();

    public int getCurrentPosition();

    public boolean isMuted();

    public void setButtonsVisible(boolean ctaVisible, boolean skipVisible);
}
