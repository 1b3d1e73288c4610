/*
 * Holds four ids as plain integer literals with no resource annotation, so lint cannot check where
 * they are passed.
 */
package etalon.sports.ru.user;

public final class UserLayoutIds {
    public static final int rowLayoutId = 2131558403;

    public static final int cardLayoutId = 2131558404;

    public static final int headerLayoutId = 2131558413;

    public static final int footerLayoutId = 2131558414;
}
