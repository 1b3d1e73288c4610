/*
 * Gathers the R.id values used by the experimental screens into public static fields, so code can
 * refer to ViewIds names instead of R.id. Each field holds the matching R.id value.
 */
package etalon.sports.ru.experimental;

import etalon.sports.ru.R;

// View ids of the experimental screens (new app, invite, rate app).
public final class ViewIds {

    /**
     * These are the same ints as R.id, so a view can be found under either name.
     */
    public static final int action = R.id.action;
    public static final int bannerBadge = R.id.bannerBadge;
    public static final int bannerIcon = R.id.bannerIcon;
    public static final int bannerSubtitle = R.id.bannerSubtitle;
    public static final int bannerTitle = R.id.bannerTitle;
    public static final int caption = R.id.caption;
    public static final int detail = R.id.detail;
    public static final int divider = R.id.divider;
    public static final int hint = R.id.hint;
    public static final int icon = R.id.icon;
    public static final int input = R.id.input;
    public static final int inputContainer = R.id.inputContainer;
    public static final int logo = R.id.logo;
    public static final int message = R.id.message;
    public static final int progress = R.id.progress;
    public static final int progressContainer = R.id.progressContainer;
    public static final int progressTitle = R.id.progressTitle;
    public static final int scaleContainer = R.id.scaleContainer;
    public static final int scaleImage = R.id.scaleImage;
    public static final int scaleTitle = R.id.scaleTitle;

    /**
     * Private and empty, so the class serves only as a holder of constants and cannot be
     * instantiated from outside.
     */
    private ViewIds() {
    }
}
