package etalon.sports.ru.experimental;

public final class ExperimentalAttrIds {

    // Index of the only attribute in attrIds.
    public static final int attrIndex = 0;
    /**
     * Holds one entry, so attrIndex can only be 0.
     */
    public static final int[] attrIds = new int[] { 2130969202 };
}
