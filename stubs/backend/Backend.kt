// Stand-in backend (stands in for the app's GraphQL server): HTTP, the graphql-ws socket, uploads.
package backend

import com.google.gson.GsonBuilder
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The app's server on this machine (127.0.0.1 only): GraphQL over HTTP POST at
 * {url}graphql/{team}/{lang}/ (Apollo's and Retrofit's requests), GraphQL subscriptions on a
 * websocket at the same path (graphql-ws: Apollo's transport and the Scarlet socket), avatar
 * uploads at {url}upload/{id} and the uploaded images at {url}images/{id}. Its data comes from
 * data.json beside this file and lives in memory.
 */
class Backend(data: String = Backend::class.java.getResource("data.json")!!.readText()) : Dispatcher() {
    val store = Store(data)
    private val api = Api(store) { publish(it) }
    private val server = MockWebServer().also { it.dispatcher = this }
    private val sockets = CopyOnWriteArrayList<Socket>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-timer").apply { isDaemon = true } }
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The request log: the name of each GraphQL operation asked over HTTP, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** The chat rooms that the open sockets' subscriptions listen to, one entry a subscription. */
    fun chatRooms() = sockets.flatMap { it.rooms() }

    /** The base address, with a trailing slash: the app's gateway setting. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    /** Listens on [port] (0: any free one); the live matches move on every [tickSeconds]. */
    fun start(port: Int = 0, tickSeconds: Long = (store.settings["tickSeconds"] ?: 30).long()): Backend {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        store.settings["baseUrl"] = url
        store.rebase("{base}", url)
        if (tickSeconds > 0) timer.scheduleAtFixedRate({ tick() }, tickSeconds, tickSeconds, TimeUnit.SECONDS)
        return this
    }

    fun stop() {
        timer.shutdownNow()
        server.shutdown()
    }

    /** Runs one GraphQL request as [token]'s user; the result is the response body's map. */
    fun execute(query: String, operationName: String?, variables: Map<String, Any?>?, token: String?, device: String? = null, event: Any? = null) =
        synchronized(store) { api.schema.execute(query, operationName, variables, Context(store.userByToken(token), token, device, event)) }

    /** The next event of each live match takes place: it joins the match and goes to the subscribers. */
    fun tick() = synchronized(store) {
        for (m in store.all("matches").filter { it["status"] == "live" }) {
            val next = (m["upcomingEvents"] as? MutableList<*>)?.removeFirstOrNull()?.obj() ?: continue
            next["unix_time"] = now()
            val value = next["value"].obj()
            if (next["type"] == "score_change") {
                val side = if (value["team"] == "away") m["away"].obj() else m["home"].obj()
                side["score"] = side["score"].long() + 1
            }
            value["matchTime"]?.let { m["currentMinute"] = it.toString() }
            if (next["type"] == "match_ended") {
                m["status"] = "closed"
                value["homeScore"] = m["home"].obj()["score"]
                value["awayScore"] = m["away"].obj()["score"]
            }
            @Suppress("UNCHECKED_CAST")
            (m["events"] as MutableList<Any?>).add(next)
            publish(linkedMapOf("__typename" to "statMatchTimelineEvent", "match" to m, "event" to next))
        }
    }

    private fun publish(event: Obj) = sockets.forEach { it.push(event) }

    /** The chat room a subscription listens to: the objectId of its root field chat. */
    private fun roomOf(payload: Obj): String? = try {
        val op = Parser(payload.str("query") ?: "").parse().operation(payload.str("operationName"))
        val chat = op.selections.filterIsInstance<FieldSel>().firstOrNull { it.name == "chat" }
        when (val v = chat?.args?.get("objectId")) { is Var -> (payload["variables"] as? Map<*, *>)?.get(v.name); else -> v }?.toString()
    } catch (e: GraphQLException) { null }

    /** Someone joined or left a chat room's subscribers: the room's subscribers get the new count. */
    private fun usersChanged(roomId: String, type: String) {
        val room = synchronized(store) { store.get("chatrooms", roomId) } ?: return
        val count = sockets.sumOf { s -> s.rooms().count { it == roomId } }
        publish(linkedMapOf("__typename" to "ChatEvent", "type" to type, "room" to room,
            "value" to linkedMapOf("__typename" to "ChatUserCount", "count" to count)))
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path!!.substringBefore('?')
        val token = request.getHeader("X-Auth-Token")?.takeIf { it.isNotEmpty() }
        return when {
            request.getHeader("Upgrade").equals("websocket", true) ->
                MockResponse().withWebSocketUpgrade(Socket(token, request.getHeader("X-Device-Id")))
                    .setHeader("Sec-WebSocket-Protocol", "graphql-ws")
            request.method == "POST" && path.startsWith("/graphql/") -> graphql(request, token)
            request.method == "POST" && path.startsWith("/upload/") -> upload(request, path.removePrefix("/upload/"))
            request.method == "GET" && path.startsWith("/images/") -> image(path.removePrefix("/images/"))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun graphql(request: RecordedRequest, token: String?): MockResponse {
        val body = fromJson(request.body.readUtf8())?.obj() ?: return json(mapOf("errors" to listOf(mapOf("message" to "empty body"))), 400)
        val query = body.str("query") ?: return json(mapOf("errors" to listOf(mapOf("message" to "PersistedQueryNotFound"))))
        requests += body.str("operationName").orEmpty()
        @Suppress("UNCHECKED_CAST")
        return json(execute(query, body.str("operationName"), body["variables"] as? Map<String, Any?>, token, request.getHeader("X-Device-Id")))
    }

    /** The multipart image goes to the user that asked for the upload address; its address becomes their avatar. */
    private fun upload(request: RecordedRequest, id: String): MockResponse = synchronized(store) {
        val slot = store.settings.remove("upload:$id")?.obj() ?: return json(mapOf("error" to "unknown upload"), 404)
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return json(mapOf("error" to "multipart body expected"), 400)
        val part = MultipartReader(request.body, boundary).nextPart() ?: return json(mapOf("error" to "no file"), 400)
        store.settings["image:$id"] = part.body.readByteArray()
        val address = "${url}images/$id"
        slot["user"].obj()["avatar"] = linkedMapOf("__typename" to "statPic", "main" to address)
        json(mapOf("data" to mapOf("url" to address)))
    }

    /** An uploaded image, else a plain square in the colour that data.json gives the name's prefix (crest-, kit-, ...). */
    private fun image(name: String): MockResponse {
        synchronized(store) { store.settings["image:$name"] }?.let { return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it as ByteArray)) }
        val colours = store.settings["images"] as? Map<*, *> ?: return MockResponse().setResponseCode(404)
        val colour = java.awt.Color.decode((colours[name.substringBefore('-')] ?: colours["default"]).toString())
        val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, colour.rgb)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    private fun json(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** One websocket: graphql-ws frames {id, type, payload}; Apollo sends connection_init first, the Scarlet socket does not. */
    private inner class Socket(private var token: String?, private val device: String?) : WebSocketListener() {
        lateinit var ws: WebSocket
        private val subscriptions = java.util.concurrent.ConcurrentHashMap<String, Obj>()
        private var keepAlive: ScheduledFuture<*>? = null

        override fun onOpen(webSocket: WebSocket, response: Response) { ws = webSocket; sockets += this }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = fromJson(text)?.obj() ?: return
            val id = frame.str("id")
            when (frame["type"]) {
                "connection_init" -> {
                    (frame["payload"] as? Map<*, *>)?.let { p -> (p["X-Auth-Token"] ?: p["authToken"])?.let { token = it.toString() } }
                    send(mapOf("type" to "connection_ack"))
                    send(mapOf("type" to "ka"))
                    keepAlive = timer.scheduleAtFixedRate({ send(mapOf("type" to "ka")) }, 5, 5, TimeUnit.SECONDS)
                }
                "start" -> if (id != null) {
                    val payload = frame["payload"].obj()
                    try {
                        Parser(payload.str("query") ?: "").parse().operation(payload.str("operationName"))
                        subscriptions[id] = payload
                        roomOf(payload)?.let { usersChanged(it, "JOIN_USER") }
                    } catch (e: GraphQLException) {
                        send(mapOf("type" to "error", "id" to id, "payload" to mapOf("message" to e.message)))
                    }
                }
                "stop" -> if (id != null) subscriptions.remove(id)?.let { payload ->
                    send(mapOf("type" to "complete", "id" to id))
                    roomOf(payload)?.let { usersChanged(it, "LEFT_USER") }
                }
                "connection_terminate" -> webSocket.close(1000, null)
            }
        }

        fun push(event: Obj) {
            for ((id, payload) in subscriptions) {
                // User counts go only to subscriptions that select them (the match teaser's socket); the chat screen's takes messages only.
                if ((event["value"] as? Map<*, *>)?.get("__typename") == "ChatUserCount" && payload.str("query")?.contains("ChatUserCount") != true) continue
                @Suppress("UNCHECKED_CAST")
                val result = try {
                    execute(payload.str("query")!!, payload.str("operationName"), payload["variables"] as? Map<String, Any?>, token, device, event)
                } catch (e: Skip) { continue }
                send(mapOf("type" to "data", "id" to id, "payload" to result))
            }
        }

        fun rooms() = subscriptions.values.mapNotNull { roomOf(it) }

        private fun send(frame: Map<String, Any?>) { if (this::ws.isInitialized) ws.send(gson.toJson(frame)) }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null); closed() }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed()
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()
        private fun closed() {
            keepAlive?.cancel(false)
            val rooms = rooms()
            subscriptions.clear()
            if (sockets.remove(this)) rooms.forEach { usersChanged(it, "LEFT_USER") }
        }
    }

    companion object {
        /** MockWebServer logs each request; kept here so that the level holds. */
        private val quiet = java.util.logging.Logger.getLogger(MockWebServer::class.java.name).apply { level = java.util.logging.Level.WARNING }

        /** The port of the app's default gateway (resources.R.string.gateway_url). */
        const val PORT = 8080

        /** Starts the backend on the default gateway's port unless something already listens there. */
        @JvmStatic
        fun startOnGatewayPort(): Backend? = try { Backend().start(PORT) } catch (e: java.io.IOException) { null }
    }
}
