/*
 * Fetches the current room notice from the repository's API and returns it.
 */
package app.admin

class RoomNoticeFetchJob(private val repository: com.pelvalin.app.AppState) {
    suspend operator fun invoke(): com.pelvalin.app.data.net.RoomNoticeDto {
        return repository.api.roomNotice()
    }
}
