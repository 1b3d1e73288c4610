/*
 * Exposes two view ids as @IdRes constants, so lint checks they are used where view ids are
 * expected.
 */
package etalon.sports.ru.user;

import androidx.annotation.IdRes;

public final class UserLabelIds {
    @IdRes
    public static final int hintId = R.id.add_list_et;

    @IdRes
    public static final int buttonId = R.id.add_list_bt;
}
