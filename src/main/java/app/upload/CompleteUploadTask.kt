package app.upload

import com.pelvalin.app.data.net.UploadTicket

/** Verilen yükleme bileti ile yüklemeyi tamamlar. */
internal class CompleteUploadTask(
    private val repository: MediaUploader,
    private val ticket: UploadTicket,
) {
    /**
     * Only the ticket id is sent. Exceptions propagate here rather than being wrapped in a Result.
     */
    suspend fun complete() = repository.api.completeUpload(ticket.id)
}
