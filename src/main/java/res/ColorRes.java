package res;

import etalon.sports.ru.R;

/**
 * The colour a chat message flashes in when the chat opens at it.
 */
public final class ColorRes {
    public static final int highlight = R.color.chatads_highlight;
}
