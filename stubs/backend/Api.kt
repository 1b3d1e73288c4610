// Stand-in backend (stands in for the app's GraphQL server): the root fields and computed fields.
package backend

/** Builds the schema's resolvers over [store]; [publish] hands subscription events to the socket. */
class Api(private val store: Store, private val publish: (Obj) -> Unit) {
    /**
     * Maps each "Type.field" key to the resolver for that field. Every on() call writes one key,
     * so a later registration for the same key replaces the earlier one.
     */
    private val r = HashMap<String, Resolver>()

    /**
     * Built from r while r is still empty: the init block below, which runs after this
     * initializer, does all the filling. The map lists, for four type names, the further type
     * names each is grouped under. Its ParentObject entries match the NewsMin and ChatroomMin maps
     * that parentObject builds.
     */
    val schema = Schema(r, mapOf(
        "News" to setOf("Document"), "BlogPost" to setOf("Document", "ParentObject"),
        "NewsMin" to setOf("ParentObject"), "ChatroomMin" to setOf("ParentObject")))

    /**
     * Wraps f as a Resolver under key and passes the parent through obj() first, so every handler
     * below reads its parent as an Obj.
     */
    private fun on(key: String, f: (Obj, Map<String, Any?>, Context) -> Any?) { r[key] = Resolver { p, a, c -> f(p.obj(), a, c) } }
    /**
     * A map holding only a __typename. The namespace roots (Query.tagQueries,
     * Mutation.userMutations and the like) return it, and the real work happens in that type's own
     * "Type.field" resolvers.
     */
    private fun group(type: String): Obj = linkedMapOf("__typename" to type)
    /**
     * The calling user, or a GraphQLException when there is none. Every write that needs an author
     * or owner calls this first.
     */
    private fun me(c: Context): Obj = c.user?.obj() ?: throw GraphQLException("UNAUTHENTICATED: sign in first")

    /**
     * Registration order matters in two places: the votePoll and blogPostList aliases copy entries
     * that must already be registered by then. Query.currentUserBlogPostList and
     * markEventsWatchedFrom look up their target only when they are called.
     */
    init { queries(); content(); stats(); mutations(); subscriptions() }

    // Reading: chat, comments, users, notifications.
    private fun queries() {
        on("Query.onboardingQueries") { _, _, _ -> group("OnboardingQueries") }
        on("OnboardingQueries.guideMessages") { _, _, _ -> store.all("guideMessages") }
        on("Query.bettingQueries") { _, _, _ -> group("BettingQueries") }
        // Wraps the bookmakers collection in a BettingBookmakerList object instead of returning
        // the raw list.
        on("BettingQueries.bookmakersList") { _, _, _ -> linkedMapOf("__typename" to "BettingBookmakerList", "list" to store.all("bookmakers")) }
        // Picks the url for the requested linkType and falls back to the RATING url when that type
        // is missing. With no linkType, RATING is used directly.
        on("BettingBookmakerMatchWidget.url") { p, a, _ -> (p["urls"] as? Map<*, *>)?.let { it[a["linkType"] ?: "RATING"] ?: it["RATING"] } }
        // Rooms with pin set to true come first. sortedByDescending is stable, so rooms keep their
        // stored order inside each group.
        on("Query.chatrooms") { _, _, _ -> store.all("chatrooms").sortedByDescending { it["pin"] == true } }
        // Accepts either id or chatId as the argument name.
        on("Query.chatroom") { _, a, _ -> store.get("chatrooms", a["id"] ?: a["chatId"]) }
        // messages() sorts oldest first, so takeLast and then reversed gives the newest messages,
        // newest first. For example, 30 messages with limit 20 yield messages 30 down to 11.
        on("Chatroom.messages") { p, a, c -> messageList(messages(p.str("id")).takeLast((a["limit"] ?: 20).long().toInt()).reversed(), c) }
        on("Query.chatMessages") { _, a, c ->
            val newest = a["sort"] != "OLDEST"
            // Holds all messages of the chat, sorted by ctime ascending.
            var list = messages(a.str("chatId"))
            // The ctime cursor is exclusive. NEWEST keeps messages strictly older than t, and any
            // other sort keeps messages strictly newer than t.
            a["ctime"]?.let { t -> list = list.filter { if (newest) it["ctime"].long() < t.long() else it["ctime"].long() > t.long() } }
            val limit = (a["limit"] ?: 20).long().toInt()
            // NEWEST takes the newest `limit` messages before the cursor, in descending order.
            // OLDEST takes the first `limit` after it, in ascending order.
            messageList(if (newest) list.takeLast(limit).reversed() else list.take(limit), c)
        }
        on("Query.chatMessagesMiddle") { _, a, c ->
            val list = messages(a.str("objectId"))
            // The middle message must be in this chat. Otherwise the query fails with NOT_FOUND
            // instead of returning an empty window.
            val i = list.indexOfFirst { it.str("id") == a.str("middleId") }.takeIf { it >= 0 } ?: throw GraphQLException("NOT_FOUND: message ${a["middleId"]}")
            // Builds a window of beforeCount messages, the middle one, then afterCount messages,
            // clipped to the list bounds. For example, i=5, beforeCount=2 and afterCount=3 give
            // subList(3, 9), which is six messages.
            messageList(list.subList((i - a["beforeCount"].long().toInt()).coerceAtLeast(0), (i + 1 + a["afterCount"].long().toInt()).coerceAtMost(list.size)), c)
        }
        on("ChatMessage.ctime") { p, _, _ -> p.str("ctime") }
        on("ChatMessage.likesCount") { p, _, _ -> likes(p) }
        on("ChatMessage.userReaction") { p, _, c -> reactionOf(p, c) }
        on("ChatMessage.isEdited") { p, _, _ -> p["isEdited"] == true }
        on("ChatMessage.isDeleted") { p, _, _ -> p["isDeleted"] == true }
        // A deleted message still comes back, but with empty text. The same holds for comments
        // below.
        on("ChatMessage.text") { p, _, _ -> if (p["isDeleted"] == true) "" else p["text"] }

        // Accepts either Id or id as the argument name.
        on("Query.comment") { _, a, _ -> store.need("comments", a["Id"] ?: a["id"]) }
        on("Query.comments") { _, a, c -> comments(a.str("objectId"), a.str("threadId"), a["sort"], c).let { l ->
            var list = l
            // Unlike the chat cursor, this ctime bound is inclusive (<=).
            a["ctime"]?.let { t -> list = list.filter { it["ctime"].long() <= t.long() } }
            // The rating bound applies only under BEST. It keeps comments whose net likes are at
            // most the given rating, so the next BEST page continues from the last score seen.
            a["rating"]?.let { rt -> if (a["sort"] == "BEST") list = list.filter { likes(it) <= rt.long() } }
            // page() receives only after and first. The ctime and rating cuts above are its only
            // other filters.
            page(list, "CommentList", mapOf("after" to a["after"], "first" to (a["limit"] ?: 20)))
        } }
        on("Query.commentsMiddle") { _, a, c ->
            val middle = store.need("comments", a["middleId"])
            // The window is taken from the middle comment's own thread, so asking around a reply
            // lists its siblings. Without a sort argument, the order is OLDEST.
            val list = comments(a.str("objectId"), middle.str("threadId"), a["sort"] ?: "OLDEST", c)
            // Matches by identity, so i points at the exact stored comment that need() returned.
            val i = list.indexOfFirst { it === middle }
            val window = list.subList((i - a["beforeCount"].long().toInt()).coerceAtLeast(0), (i + 1 + a["afterCount"].long().toInt()).coerceAtMost(list.size))
            // hasNextPage is true whenever the window stops before the thread's last comment.
            linkedMapOf("__typename" to "CommentList", "list" to window, "pageInfo" to pageInfo(window.lastOrNull(), window.lastOrNull() != list.lastOrNull()))
        }
        on("Comment.ctime") { p, _, _ -> p.str("ctime") }
        on("Comment.likesCount") { p, _, _ -> likes(p) }
        on("Comment.userReaction") { p, _, c -> reactionOf(p, c) }
        on("Comment.isEdited") { p, _, _ -> p["isEdited"] == true }
        on("Comment.isDeleted") { p, _, _ -> p["isDeleted"] == true }
        on("Comment.text") { p, _, _ -> if (p["isDeleted"] == true) "" else p["text"] }
        // Counts every comment whose threadId is this comment's id, including deleted ones.
        on("Comment.threadCommentsCount") { p, _, _ -> store.all("comments").count { it.str("threadId") == p.str("id") } }
        // A comment's child thread holds the comments whose threadId is this comment's id. The
        // default order is oldest first.
        on("Comment.childThread") { p, a, c -> page(comments(p.str("objectId"), p.str("id"), a["sort"] ?: "OLDEST", c), "CommentList", mapOf("first" to (a["limit"] ?: 20))) }
        on("Comment.parentObject") { p, _, _ -> parentObject(p) }

        on("Query.currentUser") { _, _, c -> c.user }
        on("Query.userQueries") { _, _, _ -> group("UserQueries") }
        on("UserQueries.user") { _, a, _ -> store.need("users", a["id"]) }
        on("Query.user") { _, a, _ -> store.need("users", a["id"]) }
        // Counts whole 86400-second days between createTime and now(). For example, a difference
        // of 200000 gives 2.
        on("User.daysRegistered") { p, _, _ -> ((now() - p["createTime"].long()) / 86400).toInt() }
        on("User.createTime") { p, _, _ -> p.str("createTime") }
        // Identity comparison: the comment's user must be this exact stored user map.
        on("User.commentsCount") { p, _, _ -> store.all("comments").count { it["user"] === p } }
        on("User.likesGivenCount") { p, _, _ -> store.all("reactions").count { it["user"] === p && it["reactionType"] == "LIKE" } }
        // Counts LIKE reactions on any comment, message, news item or post whose user is p.
        // DISLIKE and other reaction types are not counted.
        on("User.likesReceivedCount") { p, _, _ -> store.all("reactions").count { it["reactionType"] == "LIKE" && objectById(it.str("objectID"))?.get("user") === p } }
        // The email is returned only when the caller asks about themselves. Other users' email
        // resolves to null.
        on("User.email") { p, _, c -> if (c.user === p) p["email"] else null }
        on("User.roles") { p, _, _ -> p["roles"] ?: emptyList<Any>() }
        // Only countries whose actual flag is true are listed.
        on("Query.stat_countryActiveList") { _, _, _ -> store.all("countries").filter { it["actual"] == true } }
        on("statCountry.picture") { p, _, _ -> p["picture"] }

        on("Query.commentQueries") { _, _, _ -> group("CommentQueries") }
        on("CommentQueries.userComments") { _, a, _ ->
            val input = a["input"].obj()
            val user = store.need("users", input["id"])
            // Merges comments and chat messages, drops deleted ones and sorts newest first by
            // ctime.
            val all = (store.all("comments") + store.all("messages")).filter { it["user"] === user && it["isDeleted"] != true }.sortedByDescending { it["ctime"].long() }
            // The page size is at least 1, so a zero or negative objectsOnPage still returns one
            // item per page.
            val size = input["objectsOnPage"].long().toInt().coerceAtLeast(1)
            linkedMapOf("__typename" to "UserComments", "status" to "OK", "error" to null,
                "messages" to all.drop((input["page"].long().toInt() - 1).coerceAtLeast(0) * size).take(size))
        }
        on("Query.userNotificationQueries") { _, _, _ -> group("UserNotificationQueries") }
        on("UserNotificationQueries.listOfRecentEvents") { _, a, _ ->
            store.all("notifications").filter { it["recipient"].obj().str("id") == a.str("id") }.sortedByDescending { it["createdAt"].long() }
        }
        on("RecentEvent.createdAt") { p, _, _ -> p.str("createdAt") }
        on("RecentEvent.watchedAt") { p, _, _ -> p.str("watchedAt") }
        on("Reaction.object") { p, _, _ -> objectById(p.str("objectID"))?.let { o ->
            if (p["__typename"] == "Reaction") linkedMapOf("__typename" to "ReactionObject", "id" to o["id"], "class" to p["objectClass"], "likeCount" to likes(o)) else o
        } }
        // A ReactionAction carries a reaction. Its object is looked up through that reaction's
        // objectID.
        on("ReactionAction.object") { p, _, _ -> objectById(p["reaction"].obj().str("objectID")) }
    }

    // Reading: news, blogs, tags, feeds.
    private fun content() {
        // Keeps the input so that each Feed field can read it later through its arguments.
        on("Query.feed") { _, a, _ -> linkedMapOf("__typename" to "Feed", "input" to a["input"]) }
        // Registers one resolver per feed kind over the same news list. latestNews and individual
        // get no extra filter beyond status.
        for (kind in listOf("latestNews", "topNews", "footballNews", "editorialTop", "individual", "tagsFeed")) {
            on("Feed.$kind") { _, a, _ ->
                val input = (a["input"] ?: a).obj()
                // Anything not marked UNPUBLISHED counts as published, including news with no
                // status. The list is sorted newest published first.
                var list = store.all("news").filter { it["status"] != "UNPUBLISHED" }.sortedByDescending { it["published"].long() }
                when (kind) {
                    "topNews", "editorialTop" -> list = list.filter { it["isEditorial"] == true }
                    "footballNews" -> list = list.filter { it["isUGC"] != true }
                    "tagsFeed" -> input["id"]?.let { id -> list = list.filter { n -> n["tags"].list().any { it.str("id") == id.toString() } } }
                }
                // Paging options come from queryMetaArgs when present, otherwise from the input
                // itself.
                page(list, "NewsList", (input["queryMetaArgs"] as? Map<*, *>)?.obj() ?: input)
            }
        }
        on("Query.news") { _, a, _ -> store.need("news", a["id"]) }
        // The news map serves as its own value.
        on("News.value") { p, _, _ -> p }
        // A photo holds main and metaInfo; the news documents ask it for url, width and height.
        on("Photo.url") { p, _, _ -> p["url"] ?: p["main"] }
        on("Photo.width") { p, _, _ -> p["width"] ?: (p["metaInfo"] as? Map<*, *>)?.get("width") }
        on("Photo.height") { p, _, _ -> p["height"] ?: (p["metaInfo"] as? Map<*, *>)?.get("height") }
        on("BlogPost.value") { p, _, _ -> p }
        // Deleted comments are not counted. The BlogPost version below counts the same way.
        on("News.commentsCount") { p, _, _ -> store.all("comments").count { it.str("objectId") == p.str("id") && it["isDeleted"] != true } }
        on("BlogPost.commentsCount") { p, _, _ -> store.all("comments").count { it.str("objectId") == p.str("id") && it["isDeleted"] != true } }
        on("News.likesCount") { p, _, _ -> likes(p) }
        on("BlogPost.likesCount") { p, _, _ -> likes(p) }
        on("News.userReaction") { p, _, c -> reactionOf(p, c) }
        on("BlogPost.userReaction") { p, _, c -> reactionOf(p, c) }
        // True only when the caller's current reaction is LIKE. Signed-out callers always get
        // false because reactionOf returns NONE.
        on("News.isLikedByUser") { p, _, c -> reactionOf(p, c) == "LIKE" }
        on("BlogPost.topLevelComments") { p, a, c -> page(comments(p.str("id"), null, a["sort"], c), "CommentList", mapOf("first" to (a["limit"] ?: 20))) }
        on("News.topLevelComments") { p, a, c -> page(comments(p.str("id"), null, a["sort"], c), "CommentList", mapOf("first" to (a["limit"] ?: 20))) }
        on("Query.votePoll") { _, a, c ->
            val v = (a["vote"] ?: a).obj()
            // Searches the structured bodies of all news for a block whose value is a Poll with
            // this id. A poll that sits only in a blog post is not found.
            val poll = store.all("news").flatMap { it["structuredBody"].list() }.map { it["value"] }.filterIsInstance<Map<*, *>>()
                .firstOrNull { it["__typename"] == "Poll" && it["id"].toString() == v.str("pollId") }?.obj() ?: throw GraphQLException("NOT_FOUND: poll ${v["pollId"]}")
            val option = poll["options"].list().firstOrNull { it.str("id") == v.str("optionId") } ?: throw GraphQLException("NOT_FOUND: option ${v["optionId"]}")
            // Changes the stored option and poll in place, so every later read of that news sees
            // the new count. A repeated vote is counted again.
            option["votesCount"] = option["votesCount"].long() + 1
            poll["voteInfo"] = linkedMapOf("__typename" to "PollVoteInfo", "votedOption" to option)
            // Records the signed-in voter's choice under a "voter_<id>" key on the poll. Anonymous
            // votes are counted without this record.
            c.user?.let { poll["voter_" + it["id"]] = option["id"] }
            option
        }
        // The mutation shares the query's resolver object, so both fields behave identically.
        r["Mutation.votePoll"] = r["Query.votePoll"]!!
        on("PollOption.percents") { p, _, _ ->
            val poll = store.all("news").flatMap { it["structuredBody"].list() }.map { it["value"] }.filterIsInstance<Map<*, *>>().first { o -> o["options"].list().any { it === p } }
            val total = poll["options"].list().sumOf { it["votesCount"].long() }
            // Uses integer percent. For example, votes of 1 and 2 out of 3 give 33 and 66, so the
            // shares can add up to less than 100, and 0 is returned when nobody voted.
            if (total == 0L) 0 else (p["votesCount"].long() * 100 / total).toInt()
        }

        on("Query.blogpostQueries") { _, _, _ -> group("BlogpostQueries") }
        on("BlogpostQueries.get") { _, a, _ -> store.need("blogposts", a["id"]) }
        on("BlogpostQueries.list") { _, a, c ->
            var list = store.all("blogposts").filter { it["status"] == "PUBLISHED" || c.user != null && it["author"] === c.user }.sortedByDescending { it["publicationTime"].long() }
            (a["filter"] as? Map<*, *>)?.get("userIDs")?.let { ids -> list = list.filter { b -> (ids as List<*>).any { it.toString() == b["author"].obj().str("id") } } }
            page(list, "BlogPostList", a)
        }
        // Same resolver object as BlogpostQueries.list.
        r["BlogpostQueries.blogPostList"] = r["BlogpostQueries.list"]!!
        on("BlogpostQueries.currentUserBlogPostList") { _, a, c ->
            page(store.all("blogposts").filter { it["author"] === me(c) }.sortedByDescending { it["publicationTime"].long() }, "BlogPostList", a)
        }
        // Looks up the namespaced resolver at call time and runs it with the same parent,
        // arguments and context.
        on("Query.currentUserBlogPostList") { p, a, c -> r["BlogpostQueries.currentUserBlogPostList"]!!.resolve(p, a, c) }
        // A stored description wins. Otherwise it uses the first 140 characters of the first body
        // block that has raw text.
        on("BlogPost.generatedDescription") { p, _, _ -> p["generatedDescription"] ?: p["structuredBody"].list().firstNotNullOfOrNull { it.str("raw") }?.take(140) }
        on("BlogPost.bodyLength") { p, _, _ -> p["structuredBody"].list().sumOf { it.str("raw")?.length ?: 0 } }
        // A post counts as long when its raw text across all blocks is more than 1000 characters
        // in total.
        on("BlogPost.isLong") { p, _, _ -> p["structuredBody"].list().sumOf { it.str("raw")?.length ?: 0 } > 1000 }

        on("Query.tagQueries") { _, _, _ -> group("TagQueries") }
        on("TagQueries.topTags") { _, _, _ ->
            val tags = store.all("tags").filter { it["top"] == true }
            // Splits top tags by their statObject's typename. A top tag of any other type appears
            // in neither list.
            linkedMapOf("__typename" to "TopTags", "tournaments" to tags.filter { it["statObject"].obj()["__typename"] == "statTournament" },
                "teams" to tags.filter { it["statObject"].obj()["__typename"] == "statTeam" })
        }
        on("TagQueries.fetchDocumentsByTag") { _, a, _ ->
            // The source says what the id names: a tag (TAG) or the player, team or tournament a tag stands for.
            val byTag = a.str("source")?.let { it == "TAG" } ?: true
            // The tag feeds read news only ("... on News"): posts are left out.
            val docs = store.all("news").filter { d -> d["tags"].list().any { (if (byTag) it else it["statObject"] as? Map<*, *>)?.get("id") == a.str("id") } }
                .sortedByDescending { it["published"].long() }
            // Without queryMetaArgs, page() gets empty arguments and returns the first 20 news.
            page(docs, "DocumentList", (a["queryMetaArgs"] as? Map<*, *>)?.obj() ?: emptyMap())
        }
        on("TagQueries.tag") { _, a, _ -> store.need("tags", a["id"]) }
        on("Tag.object") { p, _, _ -> linkedMapOf("__typename" to "TagObject", "type" to p["type"], "value" to p["statObject"]) }
    }

    // Football data: teams, players, seasons, standings, matches.
    private fun stats() {
        on("Query.stat_team") { _, a, _ -> store.need("teams", a["id"]) }
        on("Query.stat_match") { _, a, _ -> store.need("matches", a["id"]) }
        on("Query.stat_tournament") { _, a, _ -> store.need("tournaments", a["id"]) }
        // id may be one season id or a list of them. The result is always a list in argument
        // order.
        on("Query.stat_season") { _, a, _ -> (a["id"] as? List<*> ?: listOf(a["id"])).map { store.need("seasons", it) } }
        on("Query.player") { _, a, _ -> store.need("players", a["id"]) }
        on("Query.stat_player") { _, a, _ -> store.need("players", a["id"]) }
        // A timeline event's type is the GraphQL enum (MATCH_EVENT names); the data and the radarType filters keep the lower-case radar names.
        on("statTimelineEvent.type") { p, _, _ -> p.str("type")?.uppercase() }
        on("statPlayer.dateOfBirth") { p, _, _ -> p["birthday"] }
        on("statPlayer.nationality") { p, _, _ -> listOfNotNull(p["nationality"]) }  // the app reads a list of nationalities
        on("statPlayer.picture") { p, _, _ -> p["avatar"] }
        on("statPlayer.jerseyNumber") { p, _, _ -> p.str("number") }
        on("statPlayerCareer.jerseyNumber") { p, _, _ -> p["player"].obj().str("number") }
        on("statPlayerCareer.stat") { p, _, _ -> playerStat(p["player"].obj(), null) }
        on("statSeason.shortName") { p, _, _ -> p["name"] }
        on("statPlayer.stat") { p, _, _ -> playedSeasons(p).map { playerStat(p, it) } }
        on("statPlayer.totalStat") { p, _, _ -> playerStat(p, null) }
        // Uses the player's five most recent played matches. Each entry's stat is counted from
        // that single match only, and its team is the first career's team.
        on("statPlayer.lastMatches") { p, _, _ ->
            played(p, null).sortedByDescending { it["scheduledAtStamp"].long() }.take(5).map { linkedMapOf("__typename" to "statPlayerMatch", "match" to it, "team" to p["careers"].list().firstOrNull()?.get("team"), "stat" to playerStat(p, null, listOf(it))) }
        }
        // A year is a season's last year ("2024/2025": "2025"), which the app reads as a number.
        on("statPlayer.statByYearTeam") { p, _, _ ->
            playedSeasons(p).groupBy { it.str("name")!!.substringAfterLast('/') }.map { (year, seasons) -> linkedMapOf("__typename" to "statPlayerYear", "year" to year,
                "teams" to listOf(linkedMapOf("team" to p["careers"].list().firstOrNull()?.get("team"), "items" to seasons.map { playerStat(p, it) }))) }
        }
        // The KIT format gives the team's kit picture. Any other format, or none, gives the logo.
        on("statTeam.picture") { p, a, _ -> if (a["format"] == "KIT") p["kit"] else p["logo"] }
        on("statTournament.picture") { p, _, _ -> p["logo"] }
        on("statTeam.lastFive") { p, _, _ ->
            store.all("matches").filter { it["status"] == "closed" && side(it, p) != null }.sortedBy { it["scheduledAtStamp"].long() }.takeLast(5).map { m ->
                val mine = side(m, p)!!; val other = if (mine === m["home"]) m["away"].obj() else m["home"].obj()
                val d = mine["score"].long() - other["score"].long()
                // Points come from the team's own score minus the opponent's. For example, 2-1
                // gives 3, 1-1 gives 1 and 0-2 gives 0.
                linkedMapOf("__typename" to "statLastFive", "match" to m, "pointsDiff" to if (d > 0) 3 else if (d == 0L) 1 else 0)
            }
        }
        // A line's stat is the player's own, as his profile counts it; each achievement goes to the team's leader in it (all who share the lead),
        // cards ranked by fair-play points (a yellow 1, a red or second yellow 3).
        on("statTeam.roster") { p, a, _ ->
            val players = store.all("players").filter { pl -> pl["careers"].list().any { it["team"] === p && it["active"].long() == 1L } }
            val stats = players.map { playerStat(it, null) }
            fun red(s: Obj) = s["redCards"].long() + s["yellowRedCards"].long()
            // A lead needs a positive value equal to the roster maximum, so a roster where
            // everyone is on 0 gets no achievement.
            fun leads(s: Obj, of: (Obj) -> Long) = of(s) > 0 && of(s) == stats.maxOf(of)
            // An achievement is checked only when its name is in the achievements argument.
            // Without that argument, every line has an empty list.
            val wanted = (a["achievements"] as? List<*>) ?: emptyList<Any>()
            players.mapIndexed { i, pl ->
                val s = stats[i]
                val ach = ArrayList<Obj>()
                if ("TOP_SCORER" in wanted && leads(s) { it["goalsScored"].long() }) ach += linkedMapOf("type" to "TOP_SCORER", "value" to linkedMapOf("__typename" to "statTopScorer", "goals" to s["goalsScored"]))
                if ("TOP_ASSIST" in wanted && leads(s) { it["assists"].long() }) ach += linkedMapOf("type" to "TOP_ASSIST", "value" to linkedMapOf("__typename" to "statTopAssist", "assists" to s["assists"]))
                // For example, 2 yellows plus one red gives 2 + 3 × 1 = 5 fair-play points, and
                // redCards reports the red and second-yellow cards together.
                if ("TOUGH_GUY" in wanted && leads(s) { it["yellowCards"].long() + 3 * red(it) }) ach += linkedMapOf("type" to "TOUGH_GUY", "value" to linkedMapOf("__typename" to "statToughGuy", "yellowCards" to s["yellowCards"], "redCards" to red(s)))
                // teamLoanOut is read from the player's first career at this team. The roster
                // filter guarantees such a career exists.
                linkedMapOf("__typename" to "statRosterLine", "career" to linkedMapOf("player" to pl, "team" to p, "jerseyNumber" to pl.str("number"), "active" to true, "teamLoanOut" to pl["careers"].list().first { it["team"] === p }["teamLoanOut"]), "achievements" to ach,
                    "stat" to s)
            }
        }
        on("statTeam.teamSeasons") { p, _, _ ->
            store.all("seasons").filter { s -> s["teams"].list().any { it === p } }.groupBy { it.str("name") }
                .map { (name, seasons) -> linkedMapOf("__typename" to "statTeamSeasons", "name" to name, "seasons" to seasons) }
        }
        on("statTeam.currentTournaments") { p, _, _ ->
            store.all("tournaments").filter { t -> t["currentSeason"].obj()["teams"].list().any { it === p } }
        }
        on("statSeason.matches") { p, a, _ ->
            store.all("matches").filter { m -> m["season"] === p && (a["idTeam"] == null || listOf(m["home"], m["away"]).any { it.obj()["team"].obj().str("id") == a.str("idTeam") }) }
                .sortedBy { it["scheduledAtStamp"].long() }
        }
        on("statSeason.teamStanding") { p, a, _ -> standing(p, a) }
        on("statMatch.events") { p, a, _ ->
            val types = a["radarType"] as? List<*>
            // The radarType values are matched against the stored lower-case event types, not the
            // upper-cased enum.
            p["events"].list().filter { types == null || it["type"] in types }
        }
        on("statMatch.winner") { p, _, _ ->
            if (p["status"] != "closed") null else { val d = p["home"].obj()["score"].long() - p["away"].obj()["score"].long(); if (d > 0) "HOME" else if (d < 0) "AWAY" else "DRAW" }
        }
        on("statMatch.tourMatches") { p, _, _ ->
            store.all("matches").filter { it["season"] === p["season"] && it["tournamentRound"].obj()["number"] == p["tournamentRound"].obj()["number"] && it !== p }
        }
        on("statMatch.versus") { p, a, _ ->
            val (a1, b1) = p["home"].obj()["team"] to p["away"].obj()["team"]
            val h2h = store.all("matches").filter { m -> val (a2, b2) = m["home"].obj()["team"] to m["away"].obj()["team"]
                // Counts earlier closed meetings of the same two teams in either home/away order,
                // excluding this match. The latest `last` meetings (5 by default) are kept.
                m !== p && m["status"] == "closed" && (a1 === a2 && b1 === b2 || a1 === b2 && b1 === a2) }
                .sortedByDescending { it["scheduledAtStamp"].long() }.take((a["last"] ?: 5).long().toInt())
            val home = p["home"].obj()["team"]
            // Each goal difference is taken from the side of this match's home team. For example,
            // a past 0-2 away win for that team gives d = -2, which is negated to 2 and counted as
            // a win.
            val results = h2h.map { m -> val d = m["home"].obj()["score"].long() - m["away"].obj()["score"].long(); if (m["home"].obj()["team"] === home) d else -d }
            linkedMapOf("__typename" to "statVersus", "matches" to h2h, "stat" to linkedMapOf("matches" to h2h.size,
                "win" to results.count { it > 0 }, "draw" to results.count { it == 0L }, "loss" to results.count { it < 0 }))
        }
        // A played lineup's bench: the listed players, then the team's other active players as substitutes.
        on("statTeamMatch.lineup") { p, _, _ ->
            val listed = p["lineup"].list()
            // An empty lineup is returned as is, with no bench added.
            if (listed.isEmpty()) listed else listed + store.all("players").filter { pl -> listed.none { it["player"] === pl } && pl["careers"].list().any { it["team"] === p["team"] && it["active"].long() == 1L } }
                .mapIndexed { i, pl -> linkedMapOf("__typename" to "statLineupLine", "jersey_number" to pl.str("number"), "lineupStarting" to false, "lineupOrder" to listed.size + i + 1, "player" to pl) }
        }
        // A stored minute wins. Otherwise a closed match shows "90" and any other match shows an
        // empty string.
        on("statMatch.currentMinute") { p, _, _ -> p.str("currentMinute") ?: if (p["status"] == "closed") "90" else "" }
        on("statMatch.title") { p, _, _ ->
            val tournament = p["season"].obj()["tournament"].obj().str("name")
            // Builds the tournament name and the round number, for example "Cup, 5".
            linkedMapOf("__typename" to "statMatchTitle", "text" to "$tournament, ${p["tournamentRound"].obj()["number"]}")
        }

        on("Query.topTournamentsMatchesByDate") { _, a, _ ->
            val zone = java.time.ZoneId.of(a.str("timezone") ?: "UTC")
            // Only the first ten characters are parsed, as an ISO date, so a full timestamp
            // argument also works.
            val date = java.time.LocalDate.parse(a.str("date")!!.take(10))
            val matches = store.all("matches").filter {
                java.time.Instant.ofEpochSecond(it["scheduledAtStamp"].long()).atZone(zone).toLocalDate() == date
            }.sortedBy { it["scheduledAtStamp"].long() }
            // groupBy keeps the order in which tournaments first appear, so groups follow their
            // earliest kick-off of the day.
            linkedMapOf("__typename" to "TopTournamentsMatches", "groups" to matches.groupBy { it["season"].obj()["tournament"].obj().str("id") }.map { (_, ms) ->
                linkedMapOf("__typename" to "TournamentMatches", "tournament" to ms[0]["season"].obj()["tournament"], "matches" to ms) })
        }
        // Exposes the same groups under a second field name.
        on("TopTournamentsMatches.tournaments") { p, _, _ -> p["groups"] }
    }

    // Writing.
    private fun mutations() {
        on("Mutation.createSoup") { _, a, c ->
            store.add("soups", "Soup", mapOf("key" to a["key"], "value" to a["value"], "user" to c.user, "ctime" to now()))
            linkedMapOf("__typename" to "SoupResult", "success" to true, "message" to "saved")
        }
        on("Mutation.createChatMessageComplaint") { _, a, c ->
            val input = a["complaint"].obj()
            // Called only for its lookup of the chat message by id before the complaint is stored.
            // The comment complaint below does the same with the comment id.
            store.need("messages", input["chatMessageId"])
            store.add("complaints", "ChatMessageComplaint", input + mapOf("user" to c.user, "ctime" to now()))
        }
        on("Mutation.createCommentComplaint") { _, a, c ->
            val input = a["complaint"].obj()
            store.need("comments", input["commentId"])
            store.add("complaints", "CommentComplaint", input + mapOf("user" to c.user, "ctime" to now()))
        }
        on("Mutation.createChatMessage") { _, a, c ->
            val input = a["message"].obj()
            val room = store.need("chatrooms", input["chatId"])
            val user = me(c)
            // Any ban value blocks posting. A shadow ban does not, because it only hides comments
            // from other readers in comments().
            if (user["banned"] != null) throw GraphQLException("PERMISSION_DENIED: the user is banned")
            // ctime is saved as the text of now(). Readers compare it through long(), and the
            // ctime resolvers return it as text.
            val msg = store.add("messages", "ChatMessage", linkedMapOf("chatId" to room["id"], "ctime" to now().toString(), "text" to input["text"],
                "user" to user, "room" to room, "parentMessage" to input["parentId"]?.let { store.need("messages", it) }, "isEdited" to false, "isDeleted" to false))
            // Hands the new message to publish as a CHAT_MESSAGE event. Subscription.chat below
            // filters such events per subscriber.
            publish(chatEvent("CHAT_MESSAGE", msg))
            msg
        }
        on("Mutation.chatroomMutations") { _, _, _ -> group("ChatroomMutations") }
        on("ChatroomMutations.createChat") { _, a, c ->
            val input = a["input"].obj()
            // Called only to require a signed-in caller. The caller is not stored on the room.
            me(c)
            // A new room is PUBLIC unless a type is given, and it is never pinned.
            val room = store.add("chatrooms", "Chatroom", linkedMapOf("title" to input["title"], "type" to (input["type"] ?: "PUBLIC"), "pin" to false))
            linkedMapOf("__typename" to "CreateChatResult", "chatroom" to room)
        }
        on("Mutation.createComment") { _, a, c ->
            val input = a["comment"].obj()
            val user = me(c)
            if (user["banned"] != null) throw GraphQLException("PERMISSION_DENIED: the user is banned")
            // The commented object must be a comment, message, news item or blog post. Its class
            // is used only in the error text.
            objectById(input.str("objectId")) ?: throw GraphQLException("NOT_FOUND: ${input["objectClass"]} ${input["objectId"]}")
            val parent = input["parentId"]?.let { store.need("comments", it) }
            // Threads are one level deep. A reply to top-level comment C gets threadId C, and a
            // reply to that reply also gets threadId C.
            store.add("comments", "Comment", linkedMapOf("objectId" to input["objectId"], "objectClass" to input["objectClass"], "ctime" to now().toString(),
                "text" to input["text"], "user" to user, "threadId" to parent?.let { it["threadId"] ?: it["id"] }, "parentComment" to parent,
                "isEdited" to false, "isDeleted" to false))
        }
        on("Mutation.messageMutations") { _, _, _ -> group("MessageMutations") }
        // Deleting only sets the flag. The message stays stored and its text resolves to an empty
        // string.
        on("MessageMutations.delete") { _, a, c -> editMessage(a["input"].obj(), c) { it["isDeleted"] = true } }
        on("MessageMutations.editText") { _, a, c ->
            val input = a["input"].obj()
            editMessage(input["message"].obj(), c) { it["text"] = input["text"]; it["isEdited"] = true }
        }
        on("Mutation.setNotificationSettings") { _, a, c ->
            store.settings["notifications:" + (c.user?.get("id") ?: c.token ?: "device")] = linkedMapOf("settings" to a["s"], "payloads" to a["p"])
            linkedMapOf("__typename" to "NotificationSettingsResult", "message" to "OK")
        }
        on("Mutation.pingDevice") { _, a, c ->
            store.add("pings", "DevicePing", a["input"].obj() + mapOf("user" to c.user, "ctime" to now()))
            // Returns the caller's device id when the context has one, otherwise a freshly made
            // token.
            linkedMapOf("__typename" to "PingDeviceResult", "deviceId" to (c.device ?: store.newToken()), "userId" to c.user?.get("id"))
        }
        on("Mutation.reactionMutations") { _, _, _ -> group("ReactionMutations") }
        on("ReactionMutations.react") { _, a, c -> react(a["input"].obj(), c, add = true) }
        on("ReactionMutations.remove") { _, a, c -> react(a["input"].obj(), c, add = false) }
        on("Mutation.userMutations") { _, _, _ -> group("UserMutations") }
        on("UserMutations.shadowBan") { _, a, c ->
            moderator(c)
            // Requires a moderator or admin. The flag hides the user's comments from others but
            // not from the user.
            store.need("users", a["input"].obj()["userID"])["shadowBanned"] = true
            linkedMapOf("__typename" to "ShadowBanResult", "success" to true)
        }
        on("UserMutations.temporaryBan") { _, a, c ->
            moderator(c)
            val input = a["input"].obj()
            // The ban is stored with its until value. That value is not checked anywhere below, so
            // the ban stays in force until the user's banned entry is changed.
            store.need("users", input["userID"])["banned"] = linkedMapOf("__typename" to "UserBan", "type" to "TEMPORARY",
                "reason" to input["reason"], "value" to linkedMapOf("__typename" to "TemporaryUserBan", "until" to input["until"]))
            linkedMapOf("__typename" to "TemporaryBanResult", "status" to "OK", "error" to null)
        }
        on("Mutation.updateUserProfile") { _, a, c ->
            val user = me(c)
            val id = a.str("userId") ?: a.str("id")
            // A caller may edit only their own profile. With no id given, the edit goes to the
            // caller.
            if (id != null && id != user.str("id")) throw GraphQLException("PERMISSION_DENIED: not your profile")
            val profile = (a["profile"] ?: a["input"]).obj()
            // A nickname sets both nickname and name.
            profile["nickname"]?.let { user["nickname"] = it; user["name"] = it }
            profile["avatarUrl"]?.let { user["avatar"] = linkedMapOf("__typename" to "statPic", "main" to it) }
            // containsKey lets a client clear the bio by sending null explicitly. The other fields
            // ignore null.
            if (profile.containsKey("bio")) user["bio"] = profile["bio"]
            (profile["location"] as? Map<*, *>)?.let { loc ->
                val country = store.all("countries").firstOrNull { it["iso2"] == loc["countryCode"] } ?: throw GraphQLException("INVALID_ARGUMENT: country ${loc["countryCode"]}")
                // Without a new city, the previous location's city is kept.
                user["location"] = linkedMapOf("__typename" to "UserLocation", "country" to country, "city" to (loc["city"] ?: user["location"]?.obj()?.get("city")))
            }
            user
        }
        // The short form runs the full mutation and returns only its success flag.
        on("Mutation.markEventsWatchedFrom") { p, a, c -> r["Mutation.userMarkEventsWatchedFrom"]!!.resolve(p, a, c).obj()["success"] }
        on("Mutation.userMarkEventsWatchedFrom") { _, a, c ->
            val user = me(c)
            val from = store.need("notifications", a["eventId"] ?: a["id"])
            // Marks every unwatched notification of the caller created at or before the chosen
            // event. Already watched ones keep their time.
            store.all("notifications").filter { it["recipient"] === user && it["createdAt"].long() <= from["createdAt"].long() && it["watchedAt"] == null }
                .forEach { it["watchedAt"] = now() }
            linkedMapOf("__typename" to "MarkWatchedResult", "success" to true)
        }
        // Each provider's user is found by token under accounts[provider minus "Signin"], for
        // example "google". The token may come as authToken or idToken.
        for (provider in listOf("googleSignin", "facebookSignin", "firebaseSignin")) on("Mutation.$provider") { _, a, _ -> signIn(provider, (a["authToken"] ?: a["idToken"]).toString()) }
        on("Mutation.logOut") { _, _, c ->
            c.token?.let { store.sessions.remove(it) }
            // success is true only when a user was signed in. The token is removed either way.
            linkedMapOf("__typename" to "LogOutResult", "success" to (c.user != null), "message" to if (c.user != null) "signed out" else "no session")
        }
        on("Mutation.imageMutations") { _, _, _ -> group("ImageMutations") }
        on("ImageMutations.upload") { _, a, c ->
            val user = me(c)
            val id = store.newId()
            // Records who started the upload and the requested image type under a fresh id. The
            // returned URL embeds that id after the stored baseUrl.
            store.settings["upload:$id"] = linkedMapOf("user" to user, "type" to (a["in"] as? Map<*, *>)?.get("imageType"))
            linkedMapOf("__typename" to "UploadResult", "uploadURL" to "${store.settings["baseUrl"]}upload/$id")
        }
        on("Mutation.blogpostMutations") { _, _, _ -> group("BlogpostMutations") }
        on("BlogpostMutations.delete") { _, a, c ->
            val post = store.need("blogposts", a["id"])
            // Only the author may delete a post, and the deleted post is returned.
            if (post["author"] !== me(c)) throw GraphQLException("PERMISSION_DENIED: not your post")
            store.all("blogposts").removeIf { it === post }
            post
        }
    }

    private fun subscriptions() {
        on("Subscription.chat") { _, a, c ->
            val e = c.event?.obj() ?: throw Skip
            if (e["__typename"] != "ChatEvent") throw Skip
            // The objectId filter compares against the event room's id. msgType, when given, must
            // list the event's type.
            if (a["objectId"] != null && a.str("objectId") != e["room"].obj().str("id")) throw Skip
            (a["msgType"] as? List<*>)?.let { if (e["type"] !in it) throw Skip }
            e
        }
        on("Subscription.matchEvent") { _, a, c ->
            val e = c.event?.obj() ?: throw Skip
            if (e["__typename"] != "statMatchTimelineEvent") throw Skip
            (a["matchId"] as? List<*>)?.let { ids -> if (ids.none { it.toString() == e["match"].obj().str("id") }) throw Skip }
            (a["radarType"] as? List<*>)?.let { if (e["event"].obj()["type"] !in it) throw Skip }
            e
        }
    }

    /**
     * Puts the message under both value and payload and takes the room from the message itself.
     */
    fun chatEvent(type: String, msg: Obj): Obj =
        linkedMapOf("__typename" to "ChatEvent", "type" to type, "value" to msg, "room" to msg["room"], "payload" to msg)

    // Helpers.
    private fun messages(chatId: String?) = store.all("messages").filter { it.str("chatId") == chatId }.sortedBy { it["ctime"].long() }

    private fun messageList(list: List<Obj>, @Suppress("UNUSED_PARAMETER") c: Context) = linkedMapOf("__typename" to "ChatMessageList", "list" to list)

    private fun comments(objectId: String?, threadId: String?, sort: Any?, c: Context): List<Obj> {
        // Comments by a shadow-banned user are visible only to that user. objectId and threadId
        // must both match, and a null threadId selects top-level comments.
        val list = store.all("comments").filter { it.str("objectId") == objectId && it.str("threadId") == threadId &&
            (it["user"].obj()["shadowBanned"] != true || it["user"] === c.user) }
        // NEWEST, a missing sort and any unknown sort all give newest first. BEST orders by net
        // likes and breaks ties by newest.
        return when (sort) {
            "OLDEST" -> list.sortedBy { it["ctime"].long() }
            "BEST" -> list.sortedWith(compareByDescending<Obj> { likes(it) }.thenByDescending { it["ctime"].long() })
            else -> list.sortedByDescending { it["ctime"].long() }
        }
    }

    private fun page(items: List<Obj>, type: String, args: Map<String, Any?>): Obj {
        // Paging options may come nested under pagination or flat in the arguments.
        val p = (args["pagination"] as? Map<*, *>)?.obj() ?: args
        var list = items
        // The time cursor is exclusive and reads ctime, published or publicationTime, whichever
        // the item has first.
        p["ctime"]?.let { t -> list = list.filter { (it["ctime"] ?: it["published"] ?: it["publicationTime"]).long() < t.long() } }
        // Drops everything up to and including the item with the after id. An unknown id gives
        // indexOfFirst -1, plus 1 makes 0, so nothing is dropped.
        p["after"]?.toString()?.takeIf { it.isNotEmpty() }?.let { after -> list = list.drop(list.indexOfFirst { it.str("id") == after } + 1) }
        // The page size falls back through first, pageSize, count and limit, and defaults to 20.
        val size = (p["first"] ?: p["pageSize"] ?: p["count"] ?: p["limit"] ?: 20).long().toInt()
        (p["currentPage"] ?: p["page"])?.let { list = list.drop((it.long().toInt() - 1).coerceAtLeast(0) * size) }
        val out = list.take(size)
        // hasNextPage is true when more than one page's worth remains after the cuts above.
        val info = pageInfo(out.lastOrNull(), list.size > size)
        // The news feeds page by time (ctime) or by page number: their cursor is the last item's time or the next page.
        if (type == "NewsList") (info as Obj)["endCursor"] = (p["currentPage"] ?: p["page"])?.let { "${it.long() + 1}" } ?: out.lastOrNull()?.get("published").long().toString()
        // byCursor is the same map as pageInfo. total counts all items passed in, before any
        // cursor or page cut.
        return linkedMapOf("__typename" to type, "list" to out, "pageInfo" to info, "byCursor" to info, "total" to items.size)
    }

    /**
     * An empty page gives an empty endCursor.
     */
    private fun pageInfo(last: Obj?, more: Boolean) = linkedMapOf("__typename" to "PaginationByCursor", "endCursor" to (last?.str("id") ?: ""), "hasNextPage" to more)

    /**
     * Searches comments, messages, news and blog posts in that order. If ids repeat across
     * collections, the first match wins.
     */
    private fun objectById(id: String?): Obj? = listOf("comments", "messages", "news", "blogposts").firstNotNullOfOrNull { store.get(it, id) }

    private fun parentObject(comment: Obj): Obj? {
        // Chatrooms are checked last, so a comment's parent may also be a room.
        val o = objectById(comment.str("objectId")) ?: store.get("chatrooms", comment["objectId"]) ?: return null
        // News and rooms become short NewsMin and ChatroomMin maps. Comments, messages and blog
        // posts are returned whole.
        return when (o["__typename"]) {
            "News" -> linkedMapOf("__typename" to "NewsMin", "id" to o["id"], "title" to o["title"])
            "Chatroom" -> linkedMapOf("__typename" to "ChatroomMin", "id" to o["id"], "title" to o["title"])
            else -> o
        }
    }

    /**
     * Net score: each DISLIKE counts -1 and every other reaction type counts +1. For example, 3
     * likes and 1 dislike give 2.
     */
    private fun likes(o: Map<String, Any?>): Long = store.all("reactions").filter { it.str("objectID") == o.str("id") }
        .sumOf { if (it["reactionType"] == "DISLIKE") -1L else 1L }

    private fun reactionOf(o: Map<String, Any?>, c: Context): String =
        store.all("reactions").firstOrNull { it.str("objectID") == o.str("id") && it["user"] === c.user && c.user != null }?.str("reactionType") ?: "NONE"

    private fun react(input: Obj, c: Context, add: Boolean): Obj {
        val user = me(c)
        val id = input.str("objectID")
        objectById(id) ?: throw GraphQLException("NOT_FOUND: ${input["objectClass"]} $id")
        // Any earlier reaction by this user on the object is removed first, so a user holds at
        // most one reaction per object.
        store.all("reactions").removeIf { it.str("objectID") == id && it["user"] === user }
        val reaction: Obj = linkedMapOf("__typename" to "Reaction", "objectClass" to input["objectClass"], "objectID" to id,
            "reactionType" to input["reactionType"], "user" to user)
        if (add) store.all("reactions").add(reaction)
        // For a removal, the new reaction is built and returned but not stored.
        return reaction
    }

    private fun editMessage(ref: Obj, c: Context, change: (Obj) -> Unit): Obj {
        val user = me(c)
        val chat = ref["objectClass"] == "CHAT"
        // Looks in messages for a CHAT reference and in comments otherwise. When that finds
        // nothing, it falls back to need() on the other collection.
        val msg = store.get(if (chat) "messages" else "comments", ref["id"]) ?: store.need(if (chat) "comments" else "messages", ref["id"])
        // The author, a moderator or an admin may change the message.
        if (msg["user"] !== user && !isModerator(user)) throw GraphQLException("PERMISSION_DENIED: not your message")
        change(msg)
        // Only chat message edits are published to chat subscribers. Comment edits are not.
        if (msg["__typename"] == "ChatMessage") publish(chatEvent("CHAT_MESSAGE", msg))
        return linkedMapOf("__typename" to "MessageResult", "status" to "OK", "error" to null,
            "messageType" to if (msg["__typename"] == "ChatMessage") "CHAT_MESSAGE" else "COMMENT", "message" to msg)
    }

    private fun isModerator(user: Obj) = user["roles"].list().any { it["ID"] == "moderator" || it["ID"] == "admin" }
    private fun moderator(c: Context) { if (!isModerator(me(c))) throw GraphQLException("PERMISSION_DENIED: moderators only") }

    private fun signIn(provider: String, token: String): Obj {
        val key = provider.removeSuffix("Signin")
        // Finds an existing user whose account for this provider has the same token. Otherwise a
        // new user is created below.
        var user = store.all("users").firstOrNull { (it["accounts"] as? Map<*, *>)?.get(key)?.toString() == token }
        val newUser = user == null
        // A new user is named "Fan" plus the store's nextId, with no roles, a zero rating and an
        // empty avatar.
        if (user == null) user = store.add("users", "User", linkedMapOf("name" to "Fan ${store.nextId}", "nickname" to null, "realname" to null,
            "createTime" to now(), "roles" to emptyList<Any>(), "rating" to linkedMapOf("rating" to "0", "position" to "0"),
            "avatar" to linkedMapOf("main" to null), "accounts" to linkedMapOf(key to token)))
        val session = store.newToken()
        // Each sign-in opens a new session, even for a user who already has one.
        store.sessions[session] = user
        return linkedMapOf("__typename" to "SigninResult", "session" to linkedMapOf("__typename" to "Session", "token" to session, "user" to user), "newUser" to newUser)
    }

    private fun played(pl: Obj, season: Obj?) = store.all("matches").filter { m ->
        (season == null || m["season"] === season) && m["status"] != "not_started" && listOf(m["home"], m["away"]).any { s -> s.obj()["lineup"].list().any { it["player"] === pl } }
    }

    /**
     * Seasons in which the player played at least one match.
     */
    private fun playedSeasons(pl: Obj): List<Obj> = store.all("seasons").filter { played(pl, it).isNotEmpty() }

    /** A player's numbers in [season] (all seasons if null), counted from the matches' lineups and events. */
    private fun playerStat(pl: Obj, season: Obj?, matches: List<Obj> = played(pl, season)): Obj {
        // Only the inner value of each event is inspected, and the player is matched by identity
        // on the given field.
        val events = matches.flatMap { it["events"].list() }.map { it["value"].obj() }
        fun count(type: String, key: String) = events.count { it["__typename"] == type && it[key] === pl }
        val keeper = pl["position"] == "goalkeeper"
        // For a goalkeeper, the side chosen here is the opponent's: its score is counted as goals
        // conceded. Outfield players get 0.
        val conceded = if (!keeper) 0L else matches.sumOf { m -> val mine = if (m["home"].obj()["lineup"].list().any { it["player"] === pl }) m["away"] else m["home"]; mine.obj()["score"].long() }
        // shotsOnGoal equals goalsScored. Offsides, fouls and saves are always 0.
        return linkedMapOf("__typename" to "statPlayerStat", "season" to season, "team" to pl["careers"].list().firstOrNull()?.get("team"), "matchesPlayed" to matches.size, "goalsScored" to count("statScoreChange", "goalScorer"),
            "assists" to count("statScoreChange", "assist"), "yellowCards" to count("statYellowCard", "player"), "yellowRedCards" to count("statYellowRedCard", "player"),
            "redCards" to count("statRedCard", "player"), "offsides" to 0, "shotsOnGoal" to count("statScoreChange", "goalScorer"), "foulsCommitted" to 0,
            "goalsConceded" to conceded, "shotsFacedSaved" to 0, "cleanSheet" to if (!keeper) 0 else matches.count { m -> val mine = if (m["home"].obj()["lineup"].list().any { it["player"] === pl }) m["away"] else m["home"]; mine.obj()["score"].long() == 0L },
            "avgGoalsConceded" to if (keeper && matches.isNotEmpty()) conceded.toDouble() / matches.size else 0.0)
    }

    /**
     * The side (home or away map) whose team is this exact team object, or null when the team did
     * not play.
     */
    private fun side(m: Obj, team: Obj): Obj? = listOf(m["home"].obj(), m["away"].obj()).firstOrNull { it["team"] === team }

    /** The table of a season, worked out from its ended matches. */
    private fun standing(season: Obj, a: Map<String, Any?>): Obj {
        // Only teams listed on the season appear, and only the season's closed matches are
        // counted.
        val teams = season["teams"].list()
        val ended = store.all("matches").filter { it["season"] === season && it["status"] == "closed" }
        fun table(which: String): List<Obj> = teams.map { t ->
            var w = 0; var d = 0; var l = 0; var gf = 0L; var ga = 0L
            for (m in ended) {
                val mine = side(m, t) ?: continue
                // The home and away tables skip matches where the team played the other side. The
                // total table counts every match.
                if (which == "home" && mine !== m["home"] || which == "away" && mine !== m["away"]) continue
                val other = if (mine === m["home"]) m["away"].obj() else m["home"].obj()
                gf += mine["score"].long(); ga += other["score"].long()
                // A win is worth 3 points and a draw 1.
                when { mine["score"].long() > other["score"].long() -> w++; mine["score"] == other["score"] -> d++; else -> l++ }
            }
            linkedMapOf<String, Any?>("__typename" to "statTeamStandingLine", "team" to t, "played" to w + d + l, "win" to w, "draw" to d, "loss" to l,
                "goalsFor" to gf, "goalsAgainst" to ga, "points" to w * 3 + d, "groupName" to (season["groupName"] ?: ""))
        }.sortedWith(compareByDescending<Obj> { it["points"].long() }.thenByDescending { it["goalsFor"].long() - it["goalsAgainst"].long() }.thenByDescending { it["goalsFor"].long() })
            .mapIndexed { i, line -> line.apply { put("rank", i + 1); put("current_outcome", (season["outcomes"] as? Map<*, *>)?.get((i + 1).toString()) ?: "") } }
        val ids = (a["idTeams"] as? List<*>)?.map { it.toString() }
        // The idTeams filter runs after ranking, so each kept line keeps its rank in the full
        // table.
        fun pick(lines: List<Obj>) = if (ids == null) lines else lines.filter { it["team"].obj().str("id") in ids }
        return linkedMapOf("__typename" to "statTeamStanding", "idSeason" to season["id"], "total" to pick(table("total")),
            "home" to pick(table("home")), "away" to pick(table("away")))
    }
}
