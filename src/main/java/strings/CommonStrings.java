package strings;

import androidx.annotation.StringRes;
import etalon.sports.ru.R;

/**
 * Strings shared by several screens (the notification list names the chat screen by it).
 */
public final class CommonStrings {
    @StringRes public static final int chatTitle = R.string.chat_title;
}
