/*
 * Holds three fixed int ids for a login field, a password field and a submit button.
 */
package etalon.sports.ru.auth.ui;

public final class AuthFormIds {
    public static final int loginFieldId = 2131492894;

    public static final int passwordFieldId = 2131492958;

    public static final int submitButtonId = 2131492972;
}
