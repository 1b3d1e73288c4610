package etalon.sports.ru.main;

/**
 * Compile-time constant, so any change needs every user recompiled to take effect.
 */
public final class MainResIds {

    // Resource id of the main module.
    public static final int mainResId = 2131492908;
}
