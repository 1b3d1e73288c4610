package summary

/** A matchday chat message shown in the summary's chat teaser. */
data class ChatMessageModel(
    val id: String,
    val title: String?,
    val text: String?,
    val user: ChatMessageUser? = null,
)

data class ChatMessageUser(val name: String?, val avatar: app.match.PlayerPhoto?)
