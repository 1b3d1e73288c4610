package res;

import etalon.sports.ru.R;

/**
 * The chat room icons: a channel or a group, each in the new-label design too.
 */
public final class DrawableRes {
    public static final int ic_chat_channel = R.drawable.ic_chat_channel;

    public static final int ic_chat_channel_new = R.drawable.ic_chat_channel_new;

    public static final int ic_chat_group = R.drawable.ic_chat_group;

    public static final int ic_chat_group_new = R.drawable.ic_chat_group_new;
}
