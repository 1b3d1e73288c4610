package etalon.sports.ru.auth.ui;

/**
 * Holds two fixed int ids for an error text and an info text.
 */
public final class AuthMessageIds {
    public static final int errorTextId = 2131820616;

    public static final int infoTextId = 2131820619;
}
