/*
 * Exposes one color resource id, annotated with @ColorRes, under the field name iconId.
 */
package etalon.sports.ru.user;

import androidx.annotation.ColorRes;

public final class UserResId {
    @ColorRes
    public static final int iconId = R.color.emerald_500;
}
