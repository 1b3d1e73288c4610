/*
 * Declares the presenter half of an ad screen, typed by the view it drives. A presenter is started
 * and stopped, reports call-to-action clicks and errors to the Callback passed to attach, and
 * saves or restores state through a state object.
 */
package ad;

import com.vungle.warren.error.VungleException;

public interface AdPresenter<T extends AdView> extends com.vungle.warren.ui.d_2.a_2 {

    interface Callback {
        void onCtaClicked(String action, String placementId, String creativeId);
        void onError(VungleException exception, String placementId);
    }

    public void attach(Callback callback);

    public void updateProgress(int progress);

    public void setVolume(int volumeState);

    public void restoreState(T adView, com.vungle.warren.ui.state.a_2 state);

    public void onSaveState(com.vungle.warren.ui.state.a_2 state);

    public void setViewState(com.vungle.warren.ui.state.a_2 state);

    public boolean isPresenting();

    public void start();

    public void stop();
}
