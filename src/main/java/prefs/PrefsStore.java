/*
 * Hides where preferences are stored: callers get an editor, hand it back to commit, and read
 * through get.
 */
package prefs;

import android.content.SharedPreferences;

public interface PrefsStore {

    SharedPreferences.Editor edit();

    boolean commit(SharedPreferences.Editor editor);

    SharedPreferences get();

}
