package etalon.sports.ru.content;

/**
 * Holds one fixed int layout id for a content item.
 */
public final class ContentLayoutIds {
    public static final int contentItemLayoutId = 2131558408;
}
