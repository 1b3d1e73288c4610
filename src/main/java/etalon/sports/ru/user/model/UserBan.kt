package etalon.sports.ru.user.model

/**
 * A user's ban: its type and, for a temporary ban, when it ends.
 */
data class UserBan(
    val type: BanType,
    val value: BanTimeType?
) {
    val timeType: BanTimeType? get() = value
}

/**
 * The end of a temporary ban as the server sent it; null for other bans.
 */
data class BanTimeType(val until: String?) {
    val endTime: String? get() = until
}
