/*
 * Holds four string resource ids as fixed integer literals rather than R references, each
 * annotated with @StringRes so lint checks how callers use them.
 */
package etalon.sports.ru.standing;

import androidx.annotation.StringRes;

public final class StandingResIds {

    @StringRes
    public static final int titleId = 2131821322;

    @StringRes
    public static final int listId = 2131821326;

    @StringRes
    public static final int rowId = 2131821327;

    @StringRes
    public static final int footerId = 2131821328;
}
