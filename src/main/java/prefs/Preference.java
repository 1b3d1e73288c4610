/*
 * Gives typed access to one string key in a PrefsStore, converting through a Converter on each
 * load and save.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class Preference<T> {

    private final PrefsStore store;
    private final Converter<T> converter;

    private final String key;

    public Preference(PrefsStore store, Converter<T> converter, String key) {
        this.store = store;
        this.converter = converter;
        this.key = key;
    }

    @SuppressLint("CommitPrefEdits")
    public void clear() {
        store.edit().remove(key).commit();
    }

    public T load() {
        SharedPreferences prefs = store.get();
        // An absent key passes null to deserialize, which then decides what a missing value means.
        return converter.deserialize(prefs.getString(key, null));
    }

    @SuppressLint("CommitPrefEdits")
    public void save(T value) {
        // Writes go through the store's commit; clear instead calls the editor's own commit and
        // skips the store's.
        store.commit(store.edit().putString(key, converter.serialize(value)));
    }

}
