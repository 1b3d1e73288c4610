/*
 * Holds one layout resource id, assigned once during class initialization.
 */
package etalon.sports.ru.user.ui;

public final class UserLayoutIds {
    public static final int layoutRes;

    static {
        layoutRes = 2131558412;
    }
}
