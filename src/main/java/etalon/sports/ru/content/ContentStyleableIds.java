/*
 * Groups int attribute arrays with named positions into them, plus aliases to this package's
 * R.styleable PollGroupView entries.
 */
package etalon.sports.ru.content;

public final class ContentStyleableIds {
    /**
     * Two entries, so only positions 0 and 1, the values of stateOffIndex and stateOnIndex, fall
     * inside it.
     */
    public static final int[] contentAttrsArray = {
        2130968911,
        2130968912
    };

    public static final int stateOnIndex = 1;

    public static final int stateOffIndex = 0;

    /**
     * Three entries; sizeSmallIndex 0 and sizeLargeIndex 1 name the first two, and position 2 has
     * no named constant.
     */
    public static final int[] styleAttrsArray = {
        2130969408,
        2130969410,
        2130969514
    };

    public static final int sizeLargeIndex = 1;

    public static final int sizeSmallIndex = 0;

    /**
     * Twelve entries at positions 0 to 11; the index constants below name every position except
     * 10, and maxIndex 11 is the last.
     */
    public static final int[] colorAttrsArray = {
        2130968870,
        2130968873,
        2130968875,
        2130969325,
        2130969326,
        2130969327,
        2130969331,
        2130969356,
        2130969357,
        2130969358,
        2130969409,
        2130969513
    };

    public static final int gravityCenterIndex = 4;

    public static final int gravityBottomIndex = 3;

    public static final int gravityTopIndex = 2;

    public static final int gravityEndIndex = 1;

    public static final int gravityStartIndex = 0;

    public static final int paddingIndex = 5;

    public static final int marginIndex = 6;

    public static final int textIndex = 7;

    public static final int iconIndex = 8;

    public static final int imageIndex = 9;

    public static final int maxIndex = 11;

    /**
     * Attributes of PollGroupView: the margin above the vote summary and between the options.
     */
    public static final int[] PollGroupView = R.styleable.PollGroupView;

    /**
     * Both are read from R.styleable, so unlike the literals above they follow the generated
     * resource table.
     */
    public static final int PollGroupView_informationTopMargin = R.styleable.PollGroupView_informationTopMargin;

    public static final int PollGroupView_itemMargin = R.styleable.PollGroupView_itemMargin;
}
