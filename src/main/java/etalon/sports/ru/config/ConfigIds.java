package etalon.sports.ru.config;

/**
 * Holds one fixed int id for a configuration string.
 */
public final class ConfigIds {
    public static final int configStringId = 2132017157;
}
