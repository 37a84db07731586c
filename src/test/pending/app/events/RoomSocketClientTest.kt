package app.events

import android.app.Application
import com.pelvalin.app.data.net.ChatMessageEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room socket against a Socket.IO (Engine.IO 4) peer on loopback: the client connects with its
 * token, decodes pushed frames into room events and gets its emits acknowledged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSocketClientTest {
    private val server = MockWebServer()
    private val fromClient = LinkedBlockingQueue<String>()
    @Volatile private var peer: WebSocket? = null
    private val peers = java.util.concurrent.CopyOnWriteArrayList<WebSocket>()
    @Volatile private var connectReply = "40/room,{\"sid\":\"n1\"}"
    @Volatile private var ackBody = "{\"ok\":true,\"data\":{\"viewerCount\":12,\"heartbeatIntervalSeconds\":30}}"
    private val client = RoomSocketClient(Json { ignoreUnknownKeys = true })

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    peer = webSocket
                    peers += webSocket
                    webSocket.send("0{\"sid\":\"e1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":20000,\"maxPayload\":1000000}")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    fromClient.add(text)
                    when {
                        text.startsWith("40/room") -> webSocket.send(connectReply)
                        // 42/room,<ack id>[event, payload] is answered by 43/room,<ack id>[body]
                        text.startsWith("42/room,") -> {
                            val id = text.removePrefix("42/room,").takeWhile { it.isDigit() }
                            webSocket.send("43/room,$id[$ackBody]")
                        }
                    }
                }
            })
        }
        server.start()
        System.setProperty("pelvalin.socket.url", "http://127.0.0.1:${server.port}")
    }

    @After
    fun tearDown() {
        client.disconnect()
        peers.forEach { it.close(1000, null) }
        System.clearProperty("pelvalin.socket.url")
        server.shutdown()
    }

    private fun awaitFromClient(prefix: String): String {
        while (true) {
            val frame = fromClient.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no frame $prefix")
            if (frame.startsWith(prefix)) return frame
        }
    }

    @Test
    fun connectsWithTokenDecodesPushedEventsAndJoinsRoom() = runBlocking {
        client.connect("tok-1")
        assertEquals("40/room,{\"token\":\"tok-1\"}", awaitFromClient("40/room"))
        withTimeout(10_000) { client.connected.first { it } }

        val chat = async { withTimeout(10_000) { client.events.first() } }
        Thread.sleep(200)
        peer!!.send("42/room,[\"chat.message\",{\"data\":{\"roomId\":7,\"userId\":3,\"text\":\"selam\",\"extra\":1}}]")
        assertEquals(ChatMessageItem(ChatMessageEvent(roomId = 7, userId = 3, text = "selam")), chat.await())

        // room.video comes without the data envelope; a frame that does not decode is dropped.
        val video = async { withTimeout(10_000) { client.events.first() } }
        Thread.sleep(200)
        peer!!.send("42/room,[\"chat.message\",{\"data\":{\"roomId\":\"x\"}}]")
        peer!!.send("42/room,[\"room.video\",{\"roomId\":7,\"rev\":4,\"action\":\"play\"}]")
        val update = video.await() as RoomVideoUpdate
        assertEquals(4L, update.event.rev)

        val ack = client.joinRoom(7)
        assertTrue(awaitFromClient("42/room,").endsWith("[\"room.join\",{\"roomId\":7}]"))
        assertEquals(12, ack.viewerCount)
        assertEquals(30, ack.heartbeatIntervalSeconds)
    }

    @Test
    fun aRefusedAckThrowsItsCodeAndABadTokenLogsOut() = runBlocking {
        ackBody = "{\"ok\":false,\"code\":\"ROOM_MUTED\",\"message\":\"Oda susturuldu\"}"
        client.connect("tok-2")
        withTimeout(10_000) { client.connected.first { it } }
        try {
            client.sendChat(7, "merhaba")
            fail("no error")
        } catch (e: ApiException) {
            assertEquals("ROOM_MUTED", e.code)
            assertEquals("Oda susturuldu", e.message)
        }

        connectReply = "44/room,{\"message\":\"INVALID_TOKEN\"}"
        val logout = async { withTimeout(10_000) { client.events.first() } }
        Thread.sleep(200)
        client.connect("expired")
        assertEquals(RoomLogout, logout.await())
        assertEquals("INVALID_TOKEN", client.lastError.value)
    }

    @Test
    fun requestsFailWithoutASocket() = runBlocking {
        try {
            client.sendNokaMove(7, 1f, 2f)
            fail("no error")
        } catch (e: ApiException) {
            assertEquals("NOT_CONNECTED", e.code)
        }
    }
}
