/*
 * Holds a single fixed int id for a logo, kept as a literal.
 */
package etalon.sports.ru.auth.ui;

public final class AuthLogoIds {
    public static final int logoId = 2131231040;
}
