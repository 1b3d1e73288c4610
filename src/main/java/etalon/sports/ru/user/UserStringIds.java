/*
 * Collects four string resource ids for a dialog's cancel and OK labels, error title and
 * empty-error message. Each is annotated with @StringRes so lint checks they go to string lookups.
 */
package etalon.sports.ru.user;

import androidx.annotation.StringRes;

public final class UserStringIds {
    @StringRes
    public static final int negativeStringId = R.string.dialog_cancel;

    @StringRes
    public static final int positiveStringId = R.string.dialog_ok;

    @StringRes
    public static final int titleStringId = R.string.dialog_error_title;

    @StringRes
    public static final int messageStringId = R.string.dialog_error_empty;

}
