/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: uploads (a ticket from
 * `uploads`, the bytes PUT to the ticket's address, `uploads/{id}/complete`, then served at the public address) and
 * the app's crash reports (`app/crash`, listed to the admin by `admin/crashes`, the same crash counted once).
 */
package stubs.server

import com.pelvalin.app.data.net.CokmeBody
import com.pelvalin.app.data.net.CokmeDto
import com.pelvalin.app.data.net.CokmeListesiDto
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.UploadDto
import com.pelvalin.app.data.net.UploadTicket
import com.pelvalin.app.data.net.UploadTicketBody
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** One upload: what the ticket announced, and the bytes once they came. */
class Upload(val owner: Long, val ticket: UploadTicketBody, var bytes: ByteArray? = null, var done: Boolean = false)

private val uploadStores = java.util.WeakHashMap<LuckyServer, MutableMap<String, Upload>>()

/** This server's uploads by id (a KYC ID photo among them). */
val LuckyServer.uploads: MutableMap<String, Upload> get() = synchronized(uploadStores) { uploadStores.getOrPut(this) { mutableMapOf() } }

internal fun LuckyServer.coreRoutes() {
    fun publicUrl(id: String) = "${url}media/$id"
    route("POST", "uploads") {
        val ticket = body(UploadTicketBody.serializer())
        if (ticket.sizeBytes <= 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "empty upload")
        val id = "u${server.newId()}"
        uploads[id] = Upload(account.me.id, ticket)
        ok(UploadTicket.serializer(), UploadTicket(id, "${server.url}uploads/$id/data", mapOf("Content-Type" to ticket.contentType), publicUrl = publicUrl(id)))
    }
    route("PUT", "uploads/{id}/data", open = true) {
        val upload = uploads[path("id")] ?: throw notFound()
        upload.bytes = bodyBytes
        MockResponse().setResponseCode(200)
    }
    route("POST", "uploads/{id}/complete") {
        val id = path("id")
        val upload = uploads[id]?.takeIf { it.owner == account.me.id } ?: throw notFound()
        if (upload.bytes == null) throw ErrorAnswer(409, "UPLOAD_INCOMPLETE", "Nothing was uploaded")
        upload.done = true
        ok(UploadDto.serializer(), UploadDto(id, "done", publicUrl(id)))
    }
    route("GET", "media/{id}", open = true) {
        val upload = uploads[path("id")]?.takeIf { it.done } ?: throw notFound()
        MockResponse().setHeader("Content-Type", upload.ticket.contentType).setBody(Buffer().write(upload.bytes!!))
    }

    // The same message and stack from the same version is one crash, counted.
    val crashes = mutableListOf<CokmeDto>()
    route("POST", "app/crash", open = true) {
        val report = body(CokmeBody.serializer())
        val index = crashes.indexOfFirst { it.message == report.message && it.stack == report.stack && it.appVersion == report.appVersion }
        if (index >= 0) {
            crashes[index] = crashes[index].let { it.copy(count = it.count + 1, lastAt = now()) }
        } else {
            crashes += CokmeDto(server.newId(), report.message, report.stack, report.appVersion, report.versionCode, report.device,
                report.osVersion, 1, now(), now())
        }
        ok(OkResponse.serializer(), OkResponse())
    }
    route("GET", "admin/crashes") {
        staff("admin")
        ok(CokmeListesiDto.serializer(), CokmeListesiDto(crashes.sortedByDescending { it.lastAt }))
    }
}
