package etalon.sports.ru.experimental.databinding

import app.binding.widget.ItemProgressBinding

/** The invite-friend card (item_invite_friend): title, thumbnail, footer, message. */
typealias ItemInviteFriendBinding = ItemProgressBinding
