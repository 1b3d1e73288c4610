/*
 * Converts a value to and from the string form stored under a preference key.
 */
package prefs;

public interface Converter<T> {

    T deserialize(String raw);

    String serialize(T value);

}
