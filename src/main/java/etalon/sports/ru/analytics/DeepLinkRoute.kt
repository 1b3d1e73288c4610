/*
 * Builds nested string-keyed maps that describe a destination as a path from a root key down to a
 * leaf string, with one enum constant per destination. Four open builders cover the possible
 * shapes: a fixed path with no input, a single leaf value, a key and value, or two keys plus a
 * replies id. Each constant overrides exactly one of them. The other builders keep their defaults
 * and return an empty map, so calling a builder the constant does not override quietly yields
 * nothing instead of failing. Every call builds a new map.
 */
package etalon.sports.ru.analytics

enum class DeepLinkRoute {
    /**
     * FEED_ALL.buildPath("x") yields {"feed": {"all": "x"}}.
     */
    FEED_ALL {
        // The inferred return type is narrower than Map<String, Any>, but it still overrides the
        // builder because Map is covariant in its value type.
        override fun buildPath(value: String) = mapOf("feed" to mapOf("all" to value))
    },
    FEED_MAIN_NEWS {
        override fun buildDefaultPath() = mapOf("feed" to mapOf("main" to "news"))
    },
    /**
     * Shares the "feed"/"tag" prefix with FEED_TAG but puts the value one level shallower:
     * buildPath("v") gives {"feed": {"tag": "v"}}, while FEED_TAG adds a key level beneath "tag".
     */
    FEED_TAGS {
        override fun buildPath(value: String) = mapOf("feed" to mapOf("tag" to value))
    },
    /**
     * SQUAD, STANDING and TEAM all share the "team" root, and only SQUAD has a fixed leaf.
     */
    SQUAD {
        override fun buildDefaultPath() = mapOf("team" to "squad")
    },
    STANDING {
        override fun buildPathWithId(key: String, value: String): Map<String, Any> = mapOf(
            "team" to mapOf(
                "standings" to mapOf(
                    key to value
                )
            )
        )
    },
    SCHEDULE {
        override fun buildPath(value: String) = mapOf("schedule" to value)
    },
    TEAM {
        override fun buildPath(value: String) = mapOf("team" to value)
    },

    CONTENT_NEWS {
        override fun buildPath(value: String) = mapOf("content" to mapOf("news" to value))
    },
    CONTENT_BLOG_POST {
        override fun buildPath(value: String) = mapOf("content" to mapOf("post" to value))
    },
    CONTENT_IMAGE {
        // The value always lands under a fixed "image_id" key four levels down:
        // buildPathWithId("n1", "i9") gives {"image_container": {"news": {"n1": {"image_id":
        // "i9"}}}}. CONTENT_GALLERY differs only in its "gallery" branch.
        override fun buildPathWithId(key: String, value: String): Map<String, Any> = mapOf(
            "image_container" to mapOf(
                "news" to mapOf(
                    key to mapOf(
                        "image_id" to value
                    )
                )
            )
        )
    },
    CONTENT_GALLERY {
        override fun buildPathWithId(key: String, value: String): Map<String, Any> = mapOf(
            "image_container" to mapOf(
                "gallery" to mapOf(
                    key to mapOf(
                        "image_id" to value
                    )
                )
            )
        )
    },
    LOG_IN {
        // Produces {"profile": "sign"}, which equals USER_PROFILE.buildPath("sign"), so the map
        // alone does not show which constant built it.
        override fun buildDefaultPath() = mapOf("profile" to "sign")
    },
    SETTINGS {
        override fun buildDefaultPath() = mapOf("settings" to "all")
    },
    PROFILE_NOTIFICATION {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "profile" to mapOf(
                "main" to "notification"
            )
        )
    },
    PROFILE_POSTS {
        override fun buildDefaultPath() = mapOf("profile" to mapOf("main" to "posts"))
    },
    PROFILE_USER_TAB {
        // The parameters are renamed from key and value. Calls through a DeepLinkRoute reference
        // resolve named arguments against the base declaration, so callers must use key and value
        // or pass the tab name first positionally.
        override fun buildPathWithId(tabName: String, userId: String) = mapOf("profile" to mapOf(tabName to userId))
    },
    EDIT_PROFILE {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "profile" to mapOf(
                "main" to "edit"
            )
        )
    },
    USER_PROFILE {
        override fun buildPath(value: String) = mapOf("profile" to value)
    },
    COMMENTS {
        override fun buildPathWithId(key: String, value: String) = mapOf("comments" to mapOf(key to value))
    },
    COMMENTS_REPLIES {
        // buildPathWithReplies("a", "b", "r") returns {"comments": {"a": {"b": {"replies_to":
        // "r"}}}}. The two keys become nested levels in argument order, and CHAT_REPLIES builds
        // the same shape under "chat".
        override fun buildPathWithReplies(key: String, secondKey: String, repliesId: String) = mapOf(
            "comments" to mapOf(
                key to mapOf(
                    secondKey to mapOf(
                        "replies_to" to repliesId
                    )
                )
            )
        )
    },
    
    CHAT_LIST {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "chat" to "list"
        )
    },
    CHAT {
        override fun buildPathWithId(key: String, value: String) = mapOf("chat" to mapOf(key to value))
    },
    CHAT_EDITOR {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "chat_editor" to value
        )
    },
    CHAT_REPLIES {
        override fun buildPathWithReplies(key: String, secondKey: String, repliesId: String) = mapOf(
            "chat" to mapOf(
                key to mapOf(
                    secondKey to mapOf(
                        "replies_to" to repliesId
                    )
                )
            )
        )
    },
    MATCH_LINEUPS {
        // Same depth as STANDING but rooted at "match". The three MATCH constants that follow take
        // only a leaf value under a fixed second-level key.
        override fun buildPathWithId(key: String, value: String): Map<String, Any> = mapOf(
            "match" to mapOf(
                "lineups" to mapOf(
                    key to value
                )
            )
        )
    },
    MATCH_SUMMARY {
        override fun buildPath(value: String): Map<String, Any> = mapOf("match" to mapOf("summary" to value))
    },
    MATCH_STANDING {
        override fun buildPath(value: String): Map<String, Any> = mapOf("match" to mapOf("standings" to value))
    },
    MATCH_STATISTIC {
        override fun buildPath(value: String): Map<String, Any> = mapOf("match" to mapOf("stats" to value))
    },
    SETTINGS_PUSH {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "settings" to "push"
        )
    },
    SETTINGS_LANGUAGE {
        override fun buildDefaultPath(): Map<String, Any> = mapOf("settings" to "language")
    },
    SETTINGS_ABOUT_US {
        override fun buildDefaultPath(): Map<String, Any> = mapOf("settings" to "about_us")
    },
    SETTINGS_ANNOUNCEMENT {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "settings" to "announcement"
        )
    },
    PERMISSION_IMAGE_DOWNLOAD {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "permission" to "image_download"
        )
    },
    SETTING_DEVELOPER {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "settings" to "developer"
        )
    },
    OTHER_TOUR {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "round" to value
        )
    },
    FEED_TAG {
        // buildPathWithId("k", "v") gives {"feed": {"tag": {"k": "v"}}}.
        override fun buildPathWithId(key: String, value: String): Map<String, Any> = mapOf(
            "feed" to mapOf(
                "tag" to mapOf(
                    key to value
                )
            )
        )
    },
    PLAYER_TAG {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "player" to mapOf(
                "feed" to value
            )
        )
    },
    LEGAL_PRIVACY {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "legal" to "privacy_policy"
        )
    },
    LEGAL_TERMS {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "legal" to "terms_conditions"
        )
    },
    PLAYER_INFO {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "player" to mapOf(
                "info " to value
            )
        )
    },
    PLAYER_CAREER {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "player" to mapOf(
                "career " to value
            )
        )
    },
    PLAYER_MATCHES {
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "player" to mapOf(
                "matches " to value
            )
        )
    },
    SPLASH {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "splash" to "start"
        )
    },
    POST_EDITOR_CREATE {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "post_editor" to mapOf(
                "web" to "create"
            )
        )
    },
    POST_EDITOR_EDIT {
        // Nests the value three levels down: buildPath("p") gives {"post_editor": {"web": {"edit":
        // "p"}}}, sharing the "post_editor"/"web" prefix with the fixed create path above.
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "post_editor" to mapOf(
                "web" to mapOf(
                    "edit" to value
                )
            )
        )
    },
    POPUP {
        // Any string is accepted as the leaf, so PERSONALIZE_FEED at the end produces the same map
        // as buildPath("personalize_feed") here.
        override fun buildPath(value: String): Map<String, Any> = mapOf(
            "popup" to value
        )
    },
    SUBSCRIPTION_DISABLE_ADS {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "empty" to "subscribe_error"
        )
    },
    COUNTRY_LIST {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "country" to "list"
        )
    },
    ADMIN_BAN_USER {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "admin" to "ban_user"
        )
    },
    PERSONALIZE_FEED {
        override fun buildDefaultPath(): Map<String, Any> = mapOf(
            "popup" to "personalize_feed"
        )
    };

    /**
     * Every override returns at least one entry, so an empty result always means the constant does
     * not override the builder that was called, for example SQUAD.buildPath("x") or
     * FEED_ALL.buildDefaultPath().
     */
    open fun buildDefaultPath(): Map<String, Any> = emptyMap()

    /**
     * Overridden by constants that place a caller-chosen key in the path, with the value either as
     * the leaf or under a fixed key.
     */
    open fun buildPathWithId(key: String, value: String): Map<String, Any> = emptyMap()

    /**
     * In every override the single value becomes the innermost leaf.
     */
    open fun buildPath(value: String): Map<String, Any> = emptyMap()

    /**
     * Only COMMENTS_REPLIES and CHAT_REPLIES override this, and both put repliesId under a fixed
     * "replies_to" key.
     */
    open fun buildPathWithReplies(key: String, secondKey: String, repliesId: String): Map<String, Any> = emptyMap()

    companion object {
        // Plain string constants that none of the builders in this enum read; some repeat strings
        // that also appear as path segments, such as "comments" and "news".
        const val ANALYTICS_SCREEN_COMMENT_TOP = "top"
        const val ANALYTICS_SCREEN_COMMENT_NEWEST = "newest"
        const val ANALYTICS_SCREEN_COMMENT_OLDEST = "oldest"
        const val ANALYTICS_SCREEN_POSTS = "posts"
        const val ANALYTICS_SCREEN_NEWS = "news"
        const val ANALYTICS_SCREEN_COMMENTS = "comments"
        const val ANALYTICS_SCREEN_BLOGS = "blogs"
        const val ANALYTICS_SCREEN_TAGS = "tags"
        const val ANALYTICS_SCREEN_POPUP_APP_UPDATE = "app_update"
        const val ANALYTICS_SCREEN_POPUP_CRASH = "crash"
        const val ANALYTICS_SCREEN_WORLD_FOOTBALL = "world_football"
        const val ANALYTICS_SCREEN_CHAT_ORDINARY = "ordinary"
        const val ANALYTICS_SCREEN_CHAT_PINNED = "pinned"
        const val ANALYTICS_SCREEN_CREATE_CHAT_TOPIC = "topic"
        const val ANALYTICS_SCREEN_CREATE_CHAT_TEXT = "text"
    }
}
