/*
 * Holds three string resource ids, assigned once in a static initializer when the class is first
 * used.
 */
package app.res.strings;

public final class StringIds {
    public static final int titleRes;
    public static final int subtitleRes;
    public static final int hintRes;

    static {
        titleRes = 2131820632;
        subtitleRes = 2131820840;
        hintRes = 2131820848;
    }
}
