/*
 * Maps purpose names to colour resources of the app's R class as static ints. Each value is a
 * resource id, not a colour: it must be resolved through a Context, and passing it where an ARGB
 * int is expected paints the wrong colour. Several names share one resource, and names that look
 * alike often do not.
 */
package resources;

import etalon.sports.ru.R;

// Colour resources, one holder for every screen that asks for a colour by purpose.
public final class ColorIds {

    /**
     * ACCENT, accent and accentColor are three separate colour resources, so changing one leaves
     * the other two as they are.
     */
    public static final int ACCENT = R.color.colorids_a_c_c_e_n_t;
    /**
     * REFRESH_COLOR and refreshIndicator are different resources too.
     */
    public static final int REFRESH_COLOR = R.color.colorids_r_e_f_r_e_s_h__c_o_l_o_r;
    public static final int a = R.color.colorids_a;
    public static final int accent = R.color.colorids_accent;
    public static final int accentColor = R.color.colorids_accent_color;
    public static final int active = R.color.colorids_active;
    /**
     * banColor1 to banColor8 are eight separate ids with no array or index behind them; a caller
     * picks one by name.
     */
    public static final int banColor1 = R.color.colorids_ban_color1;
    public static final int banColor2 = R.color.colorids_ban_color2;
    public static final int banColor3 = R.color.colorids_ban_color3;
    public static final int banColor4 = R.color.colorids_ban_color4;
    public static final int banColor5 = R.color.colorids_ban_color5;
    public static final int banColor6 = R.color.colorids_ban_color6;
    public static final int banColor7 = R.color.colorids_ban_color7;
    public static final int banColor8 = R.color.colorids_ban_color8;
    /**
     * The badge and label backgrounds (default badge, default label, label badge, tag badge,
     * sponsored, ugc) each have a resource of their own.
     */
    public static final int defaultBadgeBackground = R.color.colorids_default_badge_background;
    public static final int defaultHomeColor = R.color.colorids_default_home_color;
    public static final int defaultLabelBackground = R.color.colorids_default_label_background;
    public static final int defaultText = R.color.colorids_default_text;
    public static final int dialogColor = R.color.colorids_dialog_color;
    public static final int drawResult = R.color.colorids_draw_result;
    public static final int f = R.color.colorids_f;
    /**
     * This highlight is a different resource from res.ColorRes.highlight, which reads
     * chatads_highlight.
     */
    public static final int highlight = R.color.colorids_highlight;
    public static final int i = R.color.colorids_i;
    public static final int inactive = R.color.colorids_inactive;
    public static final int labelBadgeBackground = R.color.colorids_label_badge_background;
    public static final int linkColor = R.color.colorids_link_color;
    public static final int lossResult = R.color.colorids_loss_result;
    public static final int neutral = R.color.colorids_neutral;
    public static final int player_name_text = R.color.colorids_player_name_text;
    public static final int pollActiveBackgroundColor = R.color.colorids_poll_active_background_color;
    public static final int pollActiveBarColor = R.color.colorids_poll_active_bar_color;
    public static final int poll_information_text = R.color.colorids_poll_information_text;
    public static final int positive = R.color.colorids_positive;
    public static final int primary = R.color.colorids_primary;
    public static final int refreshIndicator = R.color.colorids_refresh_indicator;
    /**
     * resultDraw and result_draw point to the same resource, as do resultWin and result_win;
     * drawResult and winResult are other ones.
     */
    public static final int resultDraw = R.color.colorids_result_draw;
    /**
     * Losses are spread over three resources: resultLose, result_loss and lossResult each name a
     * different one.
     */
    public static final int resultLose = R.color.colorids_result_lose;
    public static final int resultWin = R.color.colorids_result_win;
    public static final int result_draw = R.color.colorids_result_draw;
    public static final int result_loss = R.color.colorids_result_loss;
    public static final int result_win = R.color.colorids_result_win;
    public static final int secondary = R.color.colorids_secondary;
    public static final int selectedText = R.color.colorids_selected_text;
    public static final int snackbarAction = R.color.colorids_snackbar_action;
    public static final int sponsoredLabelBackground = R.color.colorids_sponsored_label_background;
    /**
     * statValue, stat_default and stat_positive are three distinct resources.
     */
    public static final int statValue = R.color.colorids_stat_value;
    public static final int stat_default = R.color.colorids_stat_default;
    public static final int stat_positive = R.color.colorids_stat_positive;
    public static final int summary_number = R.color.colorids_summary_number;
    public static final int tagBadgeBackground = R.color.colorids_tag_badge_background;
    /**
     * textPrimary and textSecondary are separate from defaultText and selectedText.
     */
    public static final int textPrimary = R.color.colorids_text_primary;
    public static final int textSecondary = R.color.colorids_text_secondary;
    public static final int ugcLabelBackground = R.color.colorids_ugc_label_background;
    public static final int winResult = R.color.colorids_win_result;
}
