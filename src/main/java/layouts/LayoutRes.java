/*
 * Holds the chat row layout resource IDs as static fields, so rows can pick a layout by field
 * name; each value is read from R.layout when the class loads.
 */
package layouts;

import etalon.sports.ru.R;

/**
 * The layouts of the chat's rows (room list and messages).
 */
public final class LayoutRes {
    public static final int chatRoom = R.layout.item_chat_room;

    public static final int roomLabel = R.layout.item_chat_room_label;

    public static final int chatMessage = R.layout.item_chat;

    public static final int chatReplyMessage = R.layout.item_chat_replied;

    public static final int chatUserMessage = R.layout.item_chat_user;

    public static final int chatUserReply = R.layout.item_chat_user_replied;

    public static final int chatStub = R.layout.item_chat_stub;

    public static final int decoration = R.layout.item_decoration_chat;

    public static final int chatCustomAd = R.layout.item_chat_custom_ad;
}
