package matchmodel

/** A matchday chat message as the summary's chat teaser shows it. */
typealias ChatMessage = summary.ChatMessageModel
