/*
 * Builds nested key-value maps that describe user actions, with one enum constant for each kind of
 * action. Each constant overrides one or more of six open builder methods, which differ only in
 * how many arguments they take, and wraps those arguments in a fixed chain of string keys so that
 * the innermost entry holds what the caller passed. A builder that a constant does not override
 * falls back to the base version and returns an empty map, so callers must pick the arity that
 * constant implements. The companion object holds shared string literals, and some of them serve
 * as keys or leaf values inside the constant bodies. No state is kept between calls, so each
 * result depends only on the constant and its arguments.
 */
package etalon.sports.ru.analytics

/**
 * Every constant has its own anonymous body, so behaviour is chosen by virtual dispatch on the
 * constant rather than by branching over it; a new event needs only a body that overrides the
 * builder its callers will invoke.
 */
enum class AnalyticsEvent {

    /**
     * Events without input override only defaultParams and return a fixed single-entry map, here
     * {tech=ptr}; calling singleParam or any other builder on such a constant yields an empty map.
     */
    PTR {
        override fun defaultParams(): Map<String, Any> =
            mapOf("tech" to "ptr")
    },

    NAVIGATION_UP {
        override fun defaultParams(): Map<String, Any> =
                mapOf("navigation" to "up")
    },

    NAVIGATION_DOWN {
        override fun defaultParams(): Map<String, Any> =
                mapOf("navigation" to "down")
    },

    /**
     * The argument is stored as given with no conversion, so whatever object the caller passes,
     * not its string form, becomes the map value.
     */
    LINK {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("link" to value)
    },

    LINK_IMAGE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("link_image" to value)
    },

    VIDEO {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("video" to value)
    },

    SCROLL_VIEW {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("scroll_view" to value)
    },

    /**
     * Shares the scroll_view top key with SCROLL_VIEW but nests the value one level deeper: value
     * 5 gives {scroll_view={prev=5}}, while SCROLL_VIEW with 5 gives {scroll_view=5}.
     */
    SCROLL_VIEW_PREV {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("scroll_view" to mapOf("prev" to value))
    },

    SCROLL_VIEW_NEXT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("scroll_view" to mapOf("next" to value))
    },

    NOTIFICATION_SCROLL_VIEW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("notification_view" to value)
    },

    /**
     * Both arguments are joined through a string template, so any types are accepted; first 3 and
     * second 10 give {view={paragraph=3/10}}, and swapping them changes the text because nothing
     * orders or checks the pair.
     */
    PARAGRAPH {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
                mapOf("view" to mapOf("paragraph" to "$first/$second"))
    },

    /**
     * The first argument becomes a map key rather than a value, so key identity follows its equals
     * and hashCode; first "news" and second 42 give {bookmark={news=42}}.
     */
    BOOKMARK {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
                mapOf("bookmark" to mapOf(first to second))
    },

    /**
     * Generic builder with three nested keys and a leaf. The first three arguments are cast to
     * String and throw ClassCastException for any other type, while the fourth may be anything;
     * ("like", "comment", "set", 7) yields the same map as REACTION_LIKE_COMMENT with 7.
     */
    REACTION_EVENT_BUILDER {
        override fun fourParams(first: Any, second: Any, third: Any, fourth: Any): Map<String, Any> =
                mapOf(first as String to mapOf(second as String to mapOf(third as String to fourth)))

    },

    /**
     * The like and dislike constants below all follow the path reaction, then target, then action,
     * with the caller's value as the leaf. set and undo are written as literals and reverse and
     * try come from companion constants, but ANALYTICS_EVENT_COMMENT and ANALYTICS_EVENT_CONTENT
     * hold the same strings as the literal targets, so every variant shares one key layout.
     */
    REACTION_LIKE_COMMENT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("like" to mapOf("comment" to mapOf("set" to value)))
    },

    REACTION_LIKE_COMMENT_UNDO {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("comment" to mapOf("undo" to value)))
    },

    REACTION_LIKE_CONTENT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("like" to mapOf("content" to mapOf("set" to value)))
    },

    REACTION_LIKE_CONTENT_UNDO {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf("content" to mapOf("undo" to value)))
    },

    REACTION_LIKE_COMMENT_REVERSE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_COMMENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },

    REACTION_LIKE_CONTENT_REVERSE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },

    REACTION_LIKE_COMMENT_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_COMMENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },

    REACTION_LIKE_CONTENT_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("like" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },

    REACTION_DISLIKE_COMMENT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("dislike" to mapOf("comment" to mapOf("set" to value)))
    },

    REACTION_DISLIKE_COMMENT_UNDO {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("comment" to mapOf("undo" to value)))
    },

    REACTION_DISLIKE_CONTENT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("dislike" to mapOf("content" to mapOf("set" to value)))
    },

    REACTION_DISLIKE_CONTENT_UNDO {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf("content" to mapOf("undo" to value)))
    },

    REACTION_DISLIKE_COMMENT_REVERSE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_COMMENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },

    REACTION_DISLIKE_CONTENT_REVERSE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_REVERSE to value)))
    },

    REACTION_DISLIKE_COMMENT_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_COMMENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },

    REACTION_DISLIKE_CONTENT_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("dislike" to mapOf(ANALYTICS_EVENT_CONTENT to mapOf(ANALYTICS_EVENT_TRY to value)))
    },


    /**
     * The four switch constants nest under the companion's ANALYTICS_EVENT_SWITCH, so changing
     * that value renames the top key for all of them at once.
     */
    SWITCH_STANDING {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf(ANALYTICS_EVENT_SWITCH to mapOf("tournament" to value))
    },

    SWITCH_PLAYER {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf(ANALYTICS_EVENT_SWITCH to mapOf("nomination" to value))
    },

    SWITCH_MATCH_PREV {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf(ANALYTICS_EVENT_SWITCH to mapOf("prev_match" to value))
    },

    SWITCH_MATCH_NEXT {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf(ANALYTICS_EVENT_SWITCH to mapOf("next_match" to value))
    },

    NEWS_AUTHOR_ASK {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("ask_author" to value)
    },

    /**
     * Reuses the message top key that MESSAGE and its siblings also write; the ask_author subkey
     * keeps it apart, and the TRY variant below adds one more level that holds try.
     */
    NEWS_AUTHOR_ASK_SEND_COMMENT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("ask_author" to value))
    },

    NEWS_AUTHOR_ASK_SEND_COMMENT_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("ask_author" to mapOf(ANALYTICS_EVENT_TRY to value)))
    },

    /**
     * first becomes the innermost key and second its value: first 2 and second true give
     * {poll={vote={2=true}}}.
     */
    POLL_VOTE {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
                mapOf("poll" to mapOf("vote" to mapOf(first to second)))
    },

    /**
     * SHARE, SHARE_NEWS_CANCEL and SHARE_NEWS_SOCIAL put a plain value under share, while
     * SHARE_NEWS puts a nested map there, so the share entry holds either a string or a map
     * depending on the constant.
     */
    SHARE {
        override fun defaultParams(): Map<String, Any> =
                mapOf("share" to "other")
    },

    SHARE_NEWS {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("share" to mapOf("try" to value))
    },

    SHARE_NEWS_CANCEL {
        override fun defaultParams(): Map<String, Any> =
                mapOf("share" to "cancel")
    },

    SHARE_NEWS_SOCIAL {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("share" to value)
    },

    NOTIFY_ON {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("notify_on" to value)
    },

    NOTIFY_OFF {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("notify_off" to value)
    },

    /**
     * The provider name is the leaf and the caller's value becomes the key, the reverse of most
     * single-value events: value "step" gives {sign={step=fb}}. The other SIGN constants that take
     * a value follow the same pattern.
     */
    SIGN_FB {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "fb"))
    },

    SIGN_GOOGLE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "google"))
    },

    SIGN_PHONE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "telnumber"))
    },

    SIGN_EMAIL_LINK {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("sign" to mapOf(value to "email_link"))
    },

    SIGN_OUT {
        override fun defaultParams(): Map<String, Any> =
                mapOf("sign" to "out")
    },

    /**
     * The error value sits three levels deep under sign, fail and error, whereas SIGN_CANCEL puts
     * the literal cancel straight under fail, so fail holds either a map or a string depending on
     * the event.
     */
    SIGN_FAIL {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("sign" to mapOf("fail" to mapOf("error" to value)))

    },

    SIGN_CANCEL {
        override fun defaultParams(): Map<String, Any> =
                mapOf("sign" to mapOf("fail" to "cancel"))
    },

    COLLAPSE {
        override fun defaultParams(): Map<String, Any> =
                mapOf("tech" to mapOf("app" to "collapse"))
    },

    /**
     * PARAGRAPH, TIME_END, GALLERY_SCROLL_VIEW, TOP_COMMENTS, HEAD_TO_HEAD_SHOW, TIME_ON_SPLASH
     * and WORLD_FOOTBALL_MATCHES all use the view top key; only the second-level key tells their
     * maps apart.
     */
    TIME_END {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("view" to mapOf("end" to value))
    },

    /**
     * first becomes the middle key and second the value under try: ("reply", 1) gives
     * {message={reply={try=1}}}.
     */
    MESSAGE_TRY {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
                mapOf("message" to mapOf(first to mapOf("try" to second)))
    },

    MESSAGE {
        override fun singleParam(value: Any): Map<String, Any> =
                mapOf("message" to value)
    },

    MESSAGE_OPEN_POPUP {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("open_menu" to value))
    },

    MESSAGE_CANCEL_POPUP {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("cancel_menu" to value))
    },

    MESSAGE_EDIT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("edit" to value))
    },

    MESSAGE_COPY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf("copy" to value))
    },

    MESSAGE_REPLY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("message" to mapOf(ANALYTICS_EVENT_REPLY to value))
    },

    /**
     * Implements two arities. pairParams nests first and second under push and get, and
     * tripleParams adds one more level, first, then second, then third. The literal get and
     * ANALYTICS_EVENT_GET are the same string, so both arities share one outer path.
     */
    PUSH_GET {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf("get" to mapOf(first to second)))

        override fun tripleParams(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("push" to mapOf(ANALYTICS_EVENT_GET to mapOf(first to mapOf(second to third))))
    },

    /**
     * Same two shapes as PUSH_GET under open: ("news", "id", 9) through tripleParams gives
     * {push={open={news={id=9}}}}, and ("news", 9) through pairParams gives
     * {push={open={news=9}}}.
     */
    PUSH_OPEN {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf("open" to mapOf(first to second)))

        override fun tripleParams(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("push" to mapOf("open" to mapOf(first to mapOf(second to third))))
    },

    SUPPORT {
        override fun defaultParams(): Map<String, Any> =
                mapOf("settings" to "support")
    },

    AD_BANNER {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("ad" to mapOf("banner" to value))
    },

    AD_INTERSTITIAL {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("ad" to mapOf("fullscreen" to value))
    },

    /**
     * The four TO_MATCH constants differ only in the fixed string under to_match, and the TO_CHAT
     * constants do the same under to_chat, except TO_CHAT_EDITOR, which nests the caller's value
     * under try.
     */
    TO_MATCH_BIG_TEASER {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_match" to "feed_big_teaser")
    },

    TO_MATCH_SMALL_TEASER {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_match" to "feed_small_teaser")
    },

    TO_MATCH_MATCH_CENTER {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_match" to "match_center")
    },

    TO_MATCH_TOUR {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_match" to "round")
    },

    TO_CHAT_TEASER_DISCUSS {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_chat" to "teaser_discuss")
    },

    TO_CHAT_TEASER_COMMENT {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_chat" to "teaser_comment")
    },

    TO_CHAT_TAB_BAR {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_chat" to "tab_bar")
    },

    TO_CHAT_PUSH {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_chat" to "push")
    },

    TO_CHAT_EDITOR {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("to_chat_editor" to mapOf(ANALYTICS_EVENT_TRY to value))
    },

    CREATE_CHAT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("create_chat" to value)
    },

    TOUR_SKIP {
        override fun defaultParams(): Map<String, Any> =
            mapOf("tour" to ANALYTICS_EVENT_SKIP)
    },

    /**
     * The REPORT and DELETE constants share a pattern: the action name under the group key, then
     * first and second as the innermost entry.
     */
    REPORT_OPEN_ACTION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("report" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to second)))
    },

    REPORT_CANCEL_ACTION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("report" to mapOf("cancel" to mapOf(first to second)))
    },

    /**
     * The inner map has two entries, first mapped to second and text mapped to third. If first
     * equals "text", mapOf keeps the later pair, so third replaces second and only one entry
     * remains.
     */
    REPORT_DRAFT_ACTION {
        override fun tripleParams(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("report" to mapOf("draft" to mapOf(first to second, "text" to third)))
    },

    /**
     * Same layout as REPORT_DRAFT_ACTION under send, including the text key that a first argument
     * of "text" would replace.
     */
    REPORT_SEND_ACTION {
        override fun tripleParams(first: Any, second: Any, third: Any): Map<String, Any> =
            mapOf("report" to mapOf("send" to mapOf(first to second, "text" to third)))
    },

    DELETE_OPEN_ACTION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf(ANALYTICS_EVENT_OPEN to mapOf(first to second)))
    },

    DELETE_CANCEL_ACTION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf("cancel" to mapOf(first to second)))
    },

    DELETE_CONFIRM_ACTION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("delete" to mapOf("confirm" to mapOf(first to second)))
    },

    /**
     * error holds a plain string here, but a map for ERROR_SERVER, ERROR_TOKEN, ERROR_NOTIFY_US
     * and IMAGE_ERROR.
     */
    ERROR_NETWORK {
        override fun defaultParams(): Map<String, Any> =
            mapOf("error" to "no_internet")
    },

    ERROR_SERVER {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("server" to value))
    },

    ERROR_TOKEN {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("token_obtain" to value))
    },

    ERROR_NOTIFY_US {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("notify_us" to value))
    },

    /**
     * show and hide come from companion constants, so rate_app holds a string for RATE_APP_SHOW
     * and RATE_APP_HIDE and a map for the joy and feedback constants.
     */
    RATE_APP_SHOW {
        override fun defaultParams(): Map<String, Any> =
            mapOf("rate_app" to ANALYTICS_EVENT_SHOW)
    },

    RATE_APP_HIDE {
        override fun defaultParams(): Map<String, Any> =
            mapOf("rate_app" to ANALYTICS_EVENT_HIDE)
    },

    RATE_APP_JOY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("rate_app" to mapOf("joy" to value))
    },

    /**
     * Takes no input and writes the companion value no under feedback, whereas
     * RATE_APP_FEEDBACK_SUBMIT puts a submit map under the same feedback key.
     */
    RATE_APP_NO_FEEDBACK {
        override fun defaultParams(): Map<String, Any> =
            mapOf("rate_app" to mapOf("feedback" to ANALYTICS_EVENT_RATE_APP_NO))
    },

    RATE_APP_FEEDBACK_SUBMIT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("rate_app" to mapOf("feedback" to mapOf("submit" to value)))
    },

    /**
     * The changed field arrives as first and becomes the key, and its value is second:
     * ("nickname", "x") gives {profile_change={nickname=x}}.
     */
    EDIT_PROFILE_DATA_CHANGE {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("profile_change" to mapOf(first to second))
    },
    IMAGE_DOWNLOAD {
        override fun defaultParams(): Map<String, Any> =
            mapOf("image" to "download")
    },

    IMAGE_PERMISSION {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("permission" to mapOf("image_download" to value))
    },

    IMAGE_ERROR {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("error" to mapOf("image_download" to value))
    },

    IN_APP_UPDATE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("in_app_update" to value)
    },

    /**
     * invite_friend holds the raw value here, but holds a share submap in SHARE_INVITE_FRIEND.
     */
    INVITE_FRIEND {
        override fun singleParam(value: Any): Map<String, Any> = mapOf("invite_friend" to value)
    },

    SHARE_INVITE_FRIEND {
        override fun singleParam(value: Any): Map<String, Any> = mapOf("invite_friend" to mapOf("share" to value))
    },

    DEVELOPER_MODE_ACTION {
        override fun defaultParams(): Map<String, Any> = mapOf("dev_mode" to "secret_action")
    },

    /**
     * Uses the same joined format as PARAGRAPH: first 2 and second 8 give {view={image=2/8}}.
     */
    GALLERY_SCROLL_VIEW {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("view" to mapOf("image" to "$first/$second"))
    },

    /**
     * Unlike the other singleParam bodies, this one converts its argument with toString, so the
     * leaf is always a String; passing true stores the text true.
     */
    TOP_COMMENTS {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("top_comments" to value.toString()))
    },

    /**
     * The caller's value is the key and the companion's show or hide string is the leaf, in this
     * constant and in OTHER_TOUR_SCORE_HIDE: value 3 gives {round={3=show}}.
     */
    OTHER_TOUR_SCORE_SHOW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("round" to mapOf(value to ANALYTICS_EVENT_SHOW))
    },

    OTHER_TOUR_SCORE_HIDE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("round" to mapOf(value to ANALYTICS_EVENT_HIDE))
    },

    TAG_CLICK {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("tag" to mapOf(ANALYTICS_EVENT_CLICK to mapOf(first to second)))
    },

    PUSH_SYSTEM {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf("system" to mapOf(first to second)))
    },

    /**
     * first is the middle key and the literal onboarding is the innermost key: ("allow", 1) gives
     * {push={allow={onboarding=1}}}.
     */
    PUSH_ONBOARDING {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("push" to mapOf(first to mapOf("onboarding" to second)))
    },

    LEGAL {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("legal" to value)
    },

    HEAD_TO_HEAD_SHOW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("head-to-head" to value))
    },

    TIME_ON_SPLASH {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("view" to mapOf("splash" to value))
    },

    NOTIFICATION_OPEN_POST {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("open_post" to value))
    },

    NOTIFICATION_OPEN_NEWS {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("open_news" to value))
    },

    NOTIFICATION_UNWATCHED {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("notification" to mapOf("new_notifies" to value))
    },

    /**
     * Fully generic under notification: a first argument of "open_post" produces the same map as
     * NOTIFICATION_OPEN_POST with the same value.
     */
    NOTIFICATION {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("notification" to mapOf(first to second))
    },

    POST_OPEN_MENU {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("open_menu" to value))
    },

    POST_CANCEL_MENU {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("cancel_menu" to value))
    },

    /**
     * to_post_editor holds the raw value for create, but holds a try_edit submap for
     * TO_POST_EDITOR_EDIT.
     */
    TO_POST_EDITOR_CREATE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("to_post_editor" to value)
    },

    TO_POST_EDITOR_EDIT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("to_post_editor" to mapOf("try_edit" to value))
    },

    POST_PUBLISH {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("publish" to value))
    },

    POST_DRAFT {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("post" to mapOf("draft" to value))
    },

    TO_TERMS_OF_USE {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_terms_of_use" to ANALYTICS_EVENT_CLICK)
    },

    TO_PRIVACY_POLICY {
        override fun defaultParams(): Map<String, Any> =
            mapOf("to_privacy_policy" to ANALYTICS_EVENT_CLICK)
    },

    CLEAR_CACHE {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("clear_cache" to value)
    },

    TO_COMMENTS {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("to_comments" to value)
    },

    CLICK_COMMENTS_PROFILE {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("click" to mapOf("someone" to mapOf(first to second)))
    },

    /**
     * The value goes under activating and show, whereas TOOLTIP_INFORMATION_SHOW puts a
     * caller-chosen key and value under informing.
     */
    TOOLTIP_ACTIVE_SHOW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("tooltip" to mapOf("activating" to mapOf(ANALYTICS_EVENT_SHOW to value)))
    },

    TOOLTIP_INFORMATION_SHOW {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("tooltip" to mapOf("informing" to mapOf(first to second)))
    },

    UPDATE_APP {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("update_app" to value)
    },

    /**
     * The caller's value is the key under betting and the leaf is the fixed show string;
     * BETTING_CLICK instead takes a key and nests the second argument under click.
     */
    BETTING_SHOW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf(value to ANALYTICS_EVENT_SHOW))
    },

    BETTING_CLICK {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("betting" to mapOf(first to mapOf("click" to second)))
    },

    /**
     * The literal show here equals ANALYTICS_EVENT_SHOW, so this map and the BETTING_SHOW map
     * agree on that key text.
     */
    BETTING_WORLD_FOOTBALL_SHOW {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("match_line" to mapOf("show" to value)))
    },

    BETTING_WORLD_FOOTBALL_CLICK {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("match_line" to mapOf("click" to value)))
    },

    BETTING_CLICKABLE_IMAGE_SHOW {
        override fun pairParams(first: Any, second: Any): Map<String, Any> =
            mapOf("betting" to mapOf(first to mapOf(ANALYTICS_EVENT_SHOW to second)))
    },

    /**
     * carousel is also the top key of WORLD_FOOTBALL_CAROUSEL; betting holds the raw value here
     * and a click submap in BETTING_CAROUSEL_CLICK.
     */
    BETTING_CAROUSEL {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("betting" to value))
    },

    BETTING_CAROUSEL_CLICK {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("betting" to mapOf("click" to value)))
    },

    BETTING_LOGO_ON_SPLASH {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("betting" to mapOf("logo_on_splash" to mapOf("show" to value)))
    },

    SUBSCRIBE_POPUP {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("subscribe_popup" to value)
    },

    PERSONALIZED_FEED {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to value)

    },

    /**
     * The TRY and SUCCESS variants share personalize_feed and save and differ only in the
     * innermost key, while PERSONALIZED_FEED puts the raw value directly under personalize_feed.
     */
    PERSONALIZED_FEED_TRY {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to mapOf(ANALYTICS_EVENT_SAVE to mapOf(ANALYTICS_EVENT_TRY to value)))
    },

    PERSONALIZED_FEED_SUCCESS {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("personalize_feed" to mapOf(ANALYTICS_EVENT_SAVE to mapOf(ANALYTICS_EVENT_SUCCESS to value)))
    },

    TAB_CLICK {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("click" to mapOf("upper_tab" to value))
    },

    /**
     * The override narrows the declared return type to the exact nested map type, which is allowed
     * because Map is covariant in its value type; code calling through AnalyticsEvent still sees
     * Map<String, Any>.
     */
    WORLD_FOOTBALL_MATCHES {
        override fun pairParams(first: Any, second: Any): Map<String, Map<String, Map<Any, Any>>> =
            mapOf("view" to mapOf("matches" to mapOf(first to second)))
    },

    WORLD_FOOTBALL_CAROUSEL {
        override fun singleParam(value: Any): Map<String, Any> =
            mapOf("carousel" to mapOf("match_date" to value))
    },

    /**
     * The last three arguments become a list of labelled strings rather than map entries: ("a",
     * "b", 7, 500, "c") gives {betting={daily_bonus={a={b=[max_day:7, max_bonus:500,
     * bookmaker:c]}}}}.
     */
    DAILY_BONUS_EVENT {
        override fun fiveParams(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Map<String, Any>  =
            mapOf("betting" to mapOf("daily_bonus" to mapOf(first to mapOf(second to listOf("max_day:$third", "max_bonus:$fourth", "bookmaker:$fifth")))))
    },

    /**
     * Same shape as DAILY_BONUS_EVENT, but with the labels day and bonus in place of max_day and
     * max_bonus.
     */
    GET_DAILY_BONUS_EVENT {
        override fun fiveParams(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Map<String, Any> =
            mapOf("betting" to mapOf("daily_bonus" to mapOf(first to mapOf(second to listOf("day:$third", "bonus:$fourth", "bookmaker:$fifth")))))
    };


    /**
     * The base builders return an empty map, which is what a call with the wrong arity produces:
     * LINK.defaultParams() and PTR.singleParam(1) both return {}, with no exception.
     */
    open fun defaultParams(): Map<String, Any> = emptyMap()
    open fun singleParam(value: Any): Map<String, Any> = emptyMap()
    open fun pairParams(first: Any, second: Any): Map<String, Any> = emptyMap()
    /**
     * Overridden only by PUSH_GET, PUSH_OPEN, REPORT_DRAFT_ACTION and REPORT_SEND_ACTION.
     */
    open fun tripleParams(first: Any, second: Any, third: Any): Map<String, Any> = emptyMap()
    /**
     * Overridden only by REACTION_EVENT_BUILDER, whose String casts make this the only builder
     * here that can throw.
     */
    open fun fourParams(first: Any, second: Any, third: Any, fourth: Any): Map<String, Any> = emptyMap()
    /**
     * Overridden only by DAILY_BONUS_EVENT and GET_DAILY_BONUS_EVENT.
     */
    open fun fiveParams(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Map<String, Any> = emptyMap()

    /**
     * These are compile-time constants, so every use is inlined. Several names share a value: try,
     * success, start, cancel, reply, click, request, accept, comment and chat_message each appear
     * under more than one name, so the name chosen leaves no trace in a built map.
     */
    companion object {
        const val ANALYTICS_EVENT_START = "start"
        const val ANALYTICS_EVENT_SUCCESS = "success"

        // Constants that no enum body references can reach a map only when a caller passes them as
        // arguments to a builder.
        const val AD_REQUEST = "request"
        const val AD_IMPRESSION = "impression"

        const val ANALYTICS_EVENT_OPEN = "open"
        const val ANALYTICS_EVENT_DELETE = "delete"
        const val ANALYTICS_EVENT_POST = "post"
        const val ANALYTICS_EVENT_EDIT = "edit"
        const val ANALYTICS_EVENT_REPLY = "reply"
        const val ANALYTICS_EVENT_REVERSE = "reverse"
        const val ANALYTICS_EVENT_TRY = "try"
        const val ANALYTICS_EVENT_TRY_NEW = "try_new"
        const val ANALYTICS_EVENT_SNIPPET = "snippet"
        const val ANALYTICS_EVENT_SIMPLE = "simple"
        const val ANALYTICS_EVENT_FULL = "full"
        const val ANALYTICS_EVENT_PUSH = "push"
        const val ANALYTICS_USER_NOTIFICATION_CLICK = "click"
        const val ANALYTICS_USER_NOTIFICATION_REPLY = "reply"
        const val ANALYTICS_EVENT_SKIP = "skip"
        const val ANALYTICS_EVENT_COMMENT = "comment"
        const val ANALYTICS_EVENT_UNDO = "undo"
        const val ANALYTICS_EVENT_GET = "get"
        const val ANALYTICS_EVENT_SWITCH = "switch"
        const val ANALYTICS_EVENT_SET = "set"
        const val ANALYTICS_EVENT_CLICK = "click"
        const val ANALYTICS_EVENT_REPLIES_TO = "replies_to"
        const val ANALYTICS_EVENT_PINNED_COMMENT = "pinned_comment"
        const val ANALYTICS_EVENT_CONTENT = "content"
        const val ANALYTICS_EVENT_NON_AUTH = "non_auth"
        const val ANALYTICS_EVENT_NICKNAME_CHANGE_TRY = "try"
        const val ANALYTICS_EVENT_NICKNAME_CHANGE_SUCCESS = "success"
        const val ANALYTICS_EVENT_CLUBS = "clubs"
        const val ANALYTICS_EVENT_LEAGUE = "league"
        const val ANALYTICS_EVENT_RATE_APP_YES = "yes"
        const val ANALYTICS_EVENT_RATE_APP_NO = "no"
        const val ANALYTICS_EVENT_SAVE = "save"
        const val ANALYTICS_EVENT_ICON = "icon"

        const val ANALYTICS_EVENT_SYSTEM_PUSH_ALLOW = "allow"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_CANCEL = "cancel"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_CHAT = "chat_message"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_NEWS_LIKE = "news_like"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_COMMENT = "comment"
        const val ANALYTICS_EVENT_PUSH_NEWS = "news"
        const val ANALYTICS_EVENT_SYSTEM_PUSH_SCHEDULE = "schedule"
        const val ANALYTICS_EVENT_PUSH_MATCH = "match"
        const val ANALYTICS_EVENT_PUSH_BLOG_POST_LIKE = "blog_post_like"

        const val ANALYTICS_EVENT_PERMISSION_ACCEPT = "accept"
        const val ANALYTICS_EVENT_PERMISSION_DENIED = "denied"

        const val ANALYTICS_EVENT_UPDATE_APP_TO_STORE = "to_store"
        const val ANALYTICS_EVENT_UPDATE_SUCCESS = "success"
        const val ANALYTICS_EVENT_UPDATE_FAIL = "fail"
        const val ANALYTICS_EVENT_UPDATE_START = "start"
        const val ANALYTICS_EVENT_UPDATE_CANCEL = "cancel"
        const val ANALYTICS_EVENT_UPDATE_REQUEST = "request"

        const val ANALYTICS_EVENT_CHAT_CUSTOM_AD = "chat_message"

        const val ANALYTICS_EVENT_CLICKABLE_IMAGE = "click_image"
        const val ANALYTICS_EVENT_SHOW = "show"
        const val ANALYTICS_EVENT_HIDE = "hide"

        const val ANALYTICS_EVENT_TOOLTIP_FEED_TAB_BLOGS = "tab_blogs"
        const val ANALYTICS_EVENT_TOOLTIP_TAGS = "tags"
        const val ANALYTICS_EVENT_TOOLTIP_CREATE_CHAT_ROOM = "create_chatroom_button"
        const val ANALYTICS_EVENT_TOOLTIP_CHOOSE_CHATROOM = "choose_chatroom"
        const val ANALYTICS_EVENT_TOOLTIP_UPDATE_CHAT = "chat"

        const val ANALYTICS_EVENT_BET_AND_WATCH = "bet_and_watch"
        
        const val ANALYTICS_BETTING_MATCH_STATUS_REGULAR = "regular"
        const val ANALYTICS_BETTING_MATCH_STATUS_LIVE = "live"
        const val ANALYTICS_BETTING_MATCH_STATUS_MOCK = "mock"

        const val ANALYTICS_EVENT_UNCATOGORIZED = "uncategorized"
        const val ANALYTICS_EVENT_SEE_ALL = "see_all"
        const val ANALYTICS_EVENT_ACCEPT = "accept"
    }
}
