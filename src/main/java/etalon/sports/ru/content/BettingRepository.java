package etalon.sports.ru.content;

// Colours of the news labels and the poll views (a and b: label texts).
public final class BettingRepository {
    public static final int a = R.color.content_label_text;
    public static final int b = R.color.content_live_label_text;
    public static final int pollActiveTextColor = R.color.content_poll_active_text;
    public static final int pollArcColor = R.color.content_poll_arc;
    public static final int pollBackgroundColor = R.color.content_poll_background;
    public static final int pollBarColor = R.color.content_poll_bar;
    public static final int pollTextColor = R.color.content_poll_text;
}
