/*
 * Declares the view half that a presenter drives, typed by that presenter and linked to it through
 * setPresenter. It exposes loading, countdown and close-button controls, URL loading,
 * call-to-action display, closing, and a two-button dialog whose clicks reach one listener.
 */
package ad;

import android.content.DialogInterface;

public interface AdView<T extends AdPresenter> {

    public void setOrientation(int orientation);

    public void setPresenter(T presenter);

    public void setCountdown(long milliSeconds);

    public boolean isReady();

    public void showLoading();

    public void hideLoading();

    public String getWebsiteUrl();

    public void loadUrl(String url);

    public void showCta(String ctaUrl, com.vungle.warren.utility.a_2.f_2 webClient);

    public void dismiss();

    public void close();

    public void showCloseButton();

    public void hideCloseButton();

    void showDialog(String title, String message, String continueBtnText,
                    String closeBtnText, DialogInterface.OnClickListener onClickListener);

    void resumeVideo();
}
