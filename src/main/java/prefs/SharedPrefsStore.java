/*
 * A PrefsStore backed by one SharedPreferences file, opened by name when the store is built.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements PrefsStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        // Rejects a null context with an IllegalArgumentException before the file is opened.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // MODE_PRIVATE limits access to the file to this app.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Each call returns a new editor on the same file, and its changes take effect only once
        // it is passed to commit.
        return prefs.edit();
    }

    // Writes asynchronously, so success is always reported.
    @Override
    public boolean commit(SharedPreferences.Editor editor) {
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences get() {
        return prefs;
    }

}
