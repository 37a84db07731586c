/*
 * A stand-in for the app's own server (the HTTP API that com.pelvalin.app.data.net.LuckyApi calls),
 * for the tests and the start command. That server can't be had here, so this one runs on this
 * machine (127.0.0.1, a free port), keeps its state in memory and computes each answer from what it
 * was sent before. Answers are encoded from the app's own data/net classes, so their shapes are the
 * app's. Routes live in a table keyed by verb and path pattern: each area adds its own in a file of
 * this folder (AuthRoutes.kt, RoomRoutes.kt) and is registered in the init block below.
 */
package stubs.server

import com.pelvalin.app.data.net.ErrorBody
import com.pelvalin.app.data.net.ErrorEnvelope
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.TokensDto
import com.pelvalin.app.data.net.UserDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.net.InetAddress
import java.time.Instant
import java.util.UUID

/**
 * The server. `LuckyServer().start()` serves on loopback and sets the System property
 * [API_URL_PROPERTY] to [url], the base URL the app builds its Retrofit client from; [close] stops it.
 */
class LuckyServer : Closeable {
    /** The app's own Json settings (AppState), for the bodies it sends and the answers it reads. */
    val json = Json { ignoreUnknownKeys = true }

    internal val web = MockWebServer()
    private val routes = mutableListOf<Route>()

    // The state every answer is computed from; only touched under the server's lock.
    internal val accounts = LinkedHashMap<Long, Account>()
    internal val sessions = mutableListOf<Session>()
    /** Sign-up codes sent and not yet used, by the e-mail address or phone number they went to. */
    internal val signupCodes = mutableMapOf<String, String>()
    /** Accounts whose password logins wait for an e-mail code, and those logins by challenge id. */
    internal val loginCodeAccounts = mutableSetOf<Long>()
    internal val loginChallenges = LinkedHashMap<String, LoginChallenge>()
    internal val rooms = LinkedHashMap<Long, Room>()
    private var lastId = 0L

    /** Whether guest login is on; the app config says so and `auth/guest` obeys it. */
    @Volatile var guestLogin = true

    /** The newest Android version the operator has published (none: the asking one is the newest); the app config offers it. */
    @Volatile var androidRelease: String? = null

    init {
        authRoutes()
        accountRoutes()
        roomRoutes()
        appStateRoutes()
        roomCoreRoutes()
        pouchRainRoutes()
        gameRoutes()
        adminRoutes()
        adminPanelBRoutes()
        socialRoutes()
        shellRoutes()
        coreRoutes()
        arenaRoutes()
        agencyRoutes()
        chatRoutes()
        nokaRoutes()
        web.dispatcher = object : Dispatcher() {
            // The room socket's upgrade requests go to RoomSocket.kt, the rest to the route table.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().startsWith("/socket/")) roomSocket.upgrade() else answer(request)
        }
    }

    /** Base URL of the running server, ending in "/" as Retrofit wants it. */
    val url: String get() = "http://127.0.0.1:${web.port}/"

    /** Starts serving on 127.0.0.1 at a free port and points the app here through [API_URL_PROPERTY]. */
    fun start(): LuckyServer {
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(API_URL_PROPERTY, url)
        System.setProperty(SOCKET_URL_PROPERTY, url.removeSuffix("/"))
        return this
    }

    override fun close() {
        if (System.getProperty(API_URL_PROPERTY) == url) System.clearProperty(API_URL_PROPERTY)
        if (System.getProperty(SOCKET_URL_PROPERTY) == url.removeSuffix("/")) System.clearProperty(SOCKET_URL_PROPERTY)
        roomSocket.close()
        try {
            web.shutdown()
        } catch (e: java.io.IOException) {
            // A room socket's close handshake can outlast MockWebServer's 5 s wait; its connection is closed already.
        }
    }

    /**
     * Adds a route. [path] is relative to the base URL as in LuckyApi ("rooms/{id}/follow"); a
     * `{name}` segment matches any one segment and is read with [Call.path]. Unless [open], the
     * call must carry a valid access token ("Authorization: Bearer ...") or is answered 401.
     * Where several patterns match, the one with the most fixed segments wins.
     */
    fun route(verb: String, path: String, open: Boolean = false, handle: Call.() -> MockResponse) {
        routes += Route(verb, path.split("/"), open, handle)
    }

    /** A new id, unique across all the server's records. */
    internal fun newId(): Long = ++lastId

    /** Creates an account and returns it. */
    internal fun newAccount(me: (id: Long) -> MeDto, password: String?, deviceId: String?): Account {
        val id = newId()
        return Account(me(id), password, deviceId).also { accounts[id] = it }
    }

    /** Opens a session for [account] and returns its tokens. */
    internal fun openSession(account: Account): TokensDto {
        val session = Session(account.me.id, newToken(), newToken())
        sessions += session
        return TokensDto(session.accessToken!!, session.refreshToken)
    }

    internal fun newToken(): String = UUID.randomUUID().toString()

    /** Lets every access token lapse, as time does; refresh tokens stay good. */
    fun expireAccessTokens() = synchronized(this) { sessions.forEach { it.accessToken = null } }

    private fun answer(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        val matched = routes.filter { it.verb == request.method && it.matches(segments) }
            .maxByOrNull { route -> route.segments.count { !it.startsWith("{") } }
        try {
            if (matched == null) throw ErrorAnswer(404, "ROUTE_NOT_FOUND", "No route ${request.method} ${url.encodedPath}")
            val call = Call(this, request, url, matched.params(segments))
            if (!matched.open) call.account
            matched.handle(call)
        } catch (failure: ErrorAnswer) {
            val body = ErrorEnvelope(ErrorBody(failure.code, failure.message.orEmpty(), UUID.randomUUID().toString()))
            jsonResponse(failure.status, json.encodeToString(ErrorEnvelope.serializer(), body))
        } catch (e: RuntimeException) {
            jsonResponse(500, json.encodeToString(ErrorEnvelope.serializer(), ErrorEnvelope(ErrorBody("INTERNAL", e.toString()))))
        }
    }

    private fun accountFor(authorization: String?): Account {
        val token = authorization?.removePrefix("Bearer ")
        val session = sessions.firstOrNull { token != null && it.accessToken == token }
            ?: throw ErrorAnswer(401, "UNAUTHORIZED", "Missing or invalid access token")
        return accounts.getValue(session.accountId)
    }

    private class Route(val verb: String, val segments: List<String>, val open: Boolean, val handle: Call.() -> MockResponse) {
        fun matches(path: List<String>) = path.size == segments.size &&
            segments.indices.all { segments[it].startsWith("{") || segments[it] == path[it] }

        fun params(path: List<String>) = segments.indices.filter { segments[it].startsWith("{") }
            .associate { segments[it].trim('{', '}') to path[it] }
    }

    /** One request being answered. */
    class Call internal constructor(
        val server: LuckyServer,
        val request: RecordedRequest,
        val url: HttpUrl,
        private val params: Map<String, String>,
    ) {
        /** The request body as it came (an upload's bytes); [body] decodes it as text. */
        val bodyBytes: ByteArray = request.body.readByteArray()
        private val text = bodyBytes.decodeToString()

        /** The caller's account, from its access token; a call without a valid one fails with 401. */
        val account: Account by lazy { server.accountFor(request.getHeader("Authorization")) }

        /** A `{name}` segment of the route's path, decoded. */
        fun path(name: String): String = params.getValue(name)

        /** A numeric `{name}` segment; one that is not a number names nothing, so 404. */
        fun pathId(name: String = "id"): Long = path(name).toLongOrNull() ?: throw notFound()

        fun query(name: String): String? = url.queryParameter(name)

        /** The request body decoded as the app encoded it; a body that doesn't decode is a 400. */
        fun <T> body(serializer: KSerializer<T>): T = try {
            server.json.decodeFromString(serializer, text)
        } catch (e: SerializationException) {
            throw ErrorAnswer(400, "VALIDATION_ERROR", e.message ?: "Invalid body")
        } catch (e: IllegalArgumentException) {
            throw ErrorAnswer(400, "VALIDATION_ERROR", e.message ?: "Invalid body")
        }

        /** A 200 answer with [value] encoded by the app's own [serializer]. */
        fun <T> ok(serializer: KSerializer<T>, value: T): MockResponse =
            jsonResponse(200, server.json.encodeToString(serializer, value))
    }

    companion object {
        /** The System property the app reads its API base URL from. */
        const val API_URL_PROPERTY = "pelvalin.api.url"
        /** The System property the app reads its room socket's address from. */
        const val SOCKET_URL_PROPERTY = "pelvalin.socket.url"

        private fun jsonResponse(status: Int, body: String): MockResponse = MockResponse()
            .setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(body)
    }
}

/** A user the server knows: [me] is what `GET me` answers; [password] and [deviceId] are what logins check. */
class Account(var me: MeDto, val password: String?, val deviceId: String?) {
    /** The short form of the user that auth answers carry. */
    fun user(): UserDto = UserDto(
        id = me.id,
        publicUid = me.publicUid,
        displayName = me.displayName,
        avatarUrl = me.avatarUrl,
        countryCode = me.countryCode,
        isHost = me.isHost,
        verified = me.verified,
        userLevel = me.userLevel,
        hostLevel = me.hostLevel,
    )
}

/** One login of an account; a null [accessToken] has lapsed and only the refresh token still works. */
class Session(val accountId: Long, var accessToken: String?, var refreshToken: String)

/** An error answer: the HTTP [status] and the `{"error": {"code", "message"}}` body the app reads. */
class ErrorAnswer(val status: Int, val code: String, message: String) : RuntimeException(message)

internal fun notFound() = ErrorAnswer(404, "NOT_FOUND", "Not found")

internal fun now(): String = Instant.now().toString()
