package etalon.sports.ru.feed;

/**
 * Compile-time constants: callers embed these values and must be recompiled after changes.
 */
public final class FeedResIds {

    // Drawable resource ids of the feed module.
    public static final int feedResIdA = 2131230876;
    public static final int feedResIdB = 2131230878;
    public static final int feedResIdC = 2131231240;
}
