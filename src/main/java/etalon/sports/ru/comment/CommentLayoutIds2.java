package etalon.sports.ru.comment;

/**
 * Holds one fixed int layout id for a comment item.
 */
public final class CommentLayoutIds2 {
    public static final int commentItemLayoutId = 2131558406;
}
