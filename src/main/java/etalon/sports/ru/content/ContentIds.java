package etalon.sports.ru.content;

/**
 * Holds two fixed int ids, one for a content image and one for a content icon.
 */
public final class ContentIds {
    public static final int contentImageId = 2131231170;

    public static final int contentIconId = 2131231229;
}
