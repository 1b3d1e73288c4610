package etalon.sports.ru.content;

/**
 * Holds one fixed int string id for a content title.
 */
public final class ContentStringIds {
    public static final int contentTitleStringId = 2131689476;
}
