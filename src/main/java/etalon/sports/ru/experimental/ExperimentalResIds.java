package etalon.sports.ru.experimental;

/**
 * A compile-time constant: callers embed its value and must be recompiled.
 */
public final class ExperimentalResIds  {

    // Layout resource id.
    public static final int layoutId = 2131558409;
}
