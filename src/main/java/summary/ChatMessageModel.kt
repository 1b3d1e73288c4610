package summary

/** A matchday chat message shown in the summary's chat teaser. */
data class ChatMessageModel(
    val id: String,
    val title: String?,
    val text: String?,
    val user: ChatMessageUser = ChatMessageUser(null, null),
) {
    /** A message that came over the chat socket: its id, text and time. */
    constructor(id: String, text: String?, createdAt: Long) : this(id, createdAt.toString(), text)
}

data class ChatMessageUser(val name: String?, val avatar: app.match.PlayerPhoto?)
