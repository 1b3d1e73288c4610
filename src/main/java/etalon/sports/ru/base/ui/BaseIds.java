/*
 * Holds fixed int view ids as literals, except crashRootId, which is read from the base module's
 * generated R.id class.
 */
package etalon.sports.ru.base.ui;

public final class BaseIds {
    public static final int toolbarId = 2131296414;

    public static final int progressId = 2131296422;

    public static final int recyclerId = 2131296814;

    public static final int emptyViewId = 2131297264;

    public static final int crashRootId = etalon.sports.ru.base.R.id.crash_root;
}
