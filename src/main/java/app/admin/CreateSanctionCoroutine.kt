package app.admin

import com.pelvalin.app.data.net.CreateSanctionBody

/** Ceza kaydı oluşturur; boş not gönderilmez. */
fun AdminViewModel.createSanctionRequest(userId: Long, note: String, type: String): suspend () -> Unit = {
    val trimmed = note.trim()
    val reason = if (trimmed.isBlank()) null else trimmed
    appContainer.api.adminCreateSanction(CreateSanctionBody(userId, type, reason))
}
