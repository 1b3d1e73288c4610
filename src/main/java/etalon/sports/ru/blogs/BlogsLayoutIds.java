package etalon.sports.ru.blogs;

/**
 * Holds one fixed int layout id for a blog item.
 */
public final class BlogsLayoutIds {
    public static final int blogItemLayoutId = 2131558402;
}
