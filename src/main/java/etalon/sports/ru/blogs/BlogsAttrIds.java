package etalon.sports.ru.blogs;

/**
 * Holds one fixed int attribute id as a literal constant.
 */
public final class BlogsAttrIds {
    public static final int blogAttrId = 2130903040;
}
