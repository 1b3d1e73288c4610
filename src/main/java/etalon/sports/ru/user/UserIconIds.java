/*
 * Holds three drawable resource ids written as fixed integer literals, each annotated with
 * @DrawableRes.
 */
package etalon.sports.ru.user;

import androidx.annotation.DrawableRes;

public final class UserIconIds {
    @DrawableRes
    public static final int avatarId = 2131231079;

    @DrawableRes
    public static final int nameId = 2131231317;

    @DrawableRes
    public static final int emailId = 2131231318;
}
