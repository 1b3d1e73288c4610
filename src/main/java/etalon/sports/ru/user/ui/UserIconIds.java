/*
 * Holds one drawable icon resource id, assigned once during class initialization.
 */
package etalon.sports.ru.user.ui;

public final class UserIconIds {
    public static final int iconRes;

    static {
        iconRes = 2131165776;
    }
}
