package app.admin

import com.pelvalin.app.data.net.CreateSanctionBody

/** Ceza kaydı oluşturur; boş not gönderilmez. */
fun AdminViewModel.createSanctionRequest(userId: Long, note: String, type: String): suspend () -> Unit = {
    val trimmed = note.trim()
    val reason = if (trimmed.isBlank()) null else trimmed
    appContainer.api.adminCreateSanction(CreateSanctionBody(userId, type, reason))
}

/**
 * A ban of [userId] until [expiresAt] (none: without end), tied to [reportId] when one is given; [BanCallback] runs it
 * for a moment's author through [AdminViewModel.runAction].
 */
class CreateSanctionCoroutine(
    private val userId: Long,
    private val reportId: Long?,
    private val viewModel: AdminViewModel,
    private val reason: String,
    private val expiresAt: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.appContainer.api.adminCreateSanction(CreateSanctionBody(userId, "ban", reason, reportId, expiresAt))
    }
}
