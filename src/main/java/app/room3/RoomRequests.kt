package app.room3

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.StartConversationBody
import kotlinx.coroutines.flow.update
import com.pelvalin.app.data.net.PkScoreDto
import com.pelvalin.app.data.net.PkWhipResponse
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomsResponse
import kotlinx.coroutines.CoroutineScope

// Requests and small jobs the room's coroutine bodies hand to ApiErrors.executeRequest or launch, written from them.

/** Clears the room's error and notice (AdRewardCallback kind 0). */
class ClearErrorAction(
    private val viewModel: RoomViewModel, private val online: Boolean, private val userId: Long, private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearError()
}

/** The room [roomId] as the server has it (FetchRoomDetail). */
class RoomDetailRequest(private val roomId: String, private val viewModel: RoomViewModel) : suspend () -> RoomDetail {
    override suspend fun invoke(): RoomDetail = viewModel.appContainer.api.room(roomId.toLong())
}

/** The live rooms' list (RoomListLoader): the first commit's loadChatStateJob, 40 rooms. */
fun roomListRequest(app: AppState): suspend () -> RoomsResponse = { loadChatStateJob(app) }

/** The room as the server has it (the first commit's RoomFetchCoroutine), read without touching the room's state (RawRequestCoroutine). */
class RawRequestBlock(private val viewModel: RoomViewModel) {
    suspend fun run(): RoomDetail = RoomFetchCoroutine(viewModel).run()
}

/** The PK mode's score of the room (PkStateSync), the first commit's PkModeScoreFetcher; [target] is unused. */
class PkScoreCall(private val viewModel: RoomViewModel, private val target: Any?) : suspend () -> PkScoreDto {
    override suspend fun invoke(): PkScoreDto = PkModeScoreFetcher(viewModel)() as PkScoreDto
}

/** A PK whip from room [roomId] (the view model's) at the other team's seat [targetSeat] (PkWhipRequest, through the first commit's PkWhipSender); no seat means the first. */
class PkWhipCall(private val roomId: Int, private val targetSeat: Int?, private val viewModel: RoomViewModel) : suspend () -> PkWhipResponse {
    override suspend fun invoke(): PkWhipResponse = PkWhipSender(targetSeat ?: 0, viewModel)() as PkWhipResponse
}

/** The phone's songs (SeatListLoadAction), by title, for the phone's music picker ("🎵 Müziklerim"); none when they can't be read. */
class LocalAudioQueryJob(private val context: Context) {
    operator fun invoke(): List<PhoneMusicTrack> = runCatching {
        val media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DISPLAY_NAME)
        context.contentResolver.query(media, columns, null, null, MediaStore.Audio.Media.TITLE)?.use { c ->
            buildList {
                while (c.moveToNext()) add(PhoneMusicTrack(ContentUris.withAppendedId(media, c.getLong(0)), c.getString(1).orEmpty(), c.getString(2), c.getLong(3), c.getString(4).orEmpty()))
            }
        }
    }.getOrNull().orEmpty()
}

/** Mutes ([muted]) or unmutes the viewer [userId] for me in this room (SetRoomMuteLambda); my mutes are read back, a refusal shows in the room. */
suspend fun muteJob(viewModel: RoomViewModel, muted: Boolean, userId: Long, name: String) {
    ApiErrors.executeRequest { SetRoomMuteLambda(muted, viewModel, userId)() }
        .onSuccess { viewModel.loadMyMutes() }
        .onFailure { e -> viewModel.uiState.update { it.copy(message = "$name: ${viewModel.actionErrorMessage(e)}") } }
}

/** Follows ([follow]) or unfollows the viewer [userId] through the first commit's FollowStateCoroutine (the viewer's row and card show it). */
suspend fun followJob(userId: Long, viewModel: RoomViewModel, follow: Boolean) = FollowStateCoroutine(userId, viewModel, follow).run()

/** Opens my conversation with [userId] (started when there is none) through [openChat]; a refusal shows in the room. */
suspend fun openChatJob(openChat: (Long) -> Unit, viewModel: RoomViewModel, userId: Long) {
    ApiErrors.executeRequest { viewModel.appContainer.api.startConversation(StartConversationBody(userId)) }
        .onSuccess { openChat(it.id) }
        .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
}
