/*
 * Holds four attribute resource ids in one array. Named constants give each id's position in that
 * array, starting at zero.
 */
package etalon.sports.ru.match;

public final class MatchAttrIds {

    // Indices into matchAttrIds.
    public static final int attrIndexB = 0;
    public static final int attrIndexC = 1;
    public static final int attrIndexD = 2;
    public static final int attrIndexE = 3;
    public static final int[] matchAttrIds = new int[] {
            2130968994,
            2130969152,
            2130969409,
            2130969612,
    };
}
