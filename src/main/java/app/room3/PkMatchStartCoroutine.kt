/*
 * Starts a PK match through ApiErrors.executeRequest and passes the result to the view model.
 * Every outcome rewrites uiState's message: pkErrorMessage on failure, and null on success. When a
 * match description is available, it is applied as a snapshot and then announced. Otherwise, music
 * polling starts instead.
 */
package app.room3

import android.os.SystemClock
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PkMatchDto
import com.pelvalin.app.data.net.PkMatchStartDto
import kotlinx.coroutines.flow.update

internal class PkMatchStartCoroutine(private val modeId: Int, private val viewModel: RoomViewModel) {
    suspend fun run() {
        // This time is read before the request starts, so the time passed to onPkSnapshot comes
        // before the network round trip.
        val pkClientStartedAt = SystemClock.elapsedRealtime()
        ApiErrors.executeRequest { StartPkMatchCoroutine(viewModel, modeId).run() }.also { result ->
            viewModel.uiState.update { state ->
                state.copy(message = result.exceptionOrNull()?.let {
                    viewModel.pkErrorMessage(
                        it
                    )
                })
            }
        }.getOrNull()?.let { started ->
            started as PkMatchStartDto
            // Without a match object, one is built from the start fields when they carry a positive size.
            val startDto = started.match ?: if (started.size > 0) {
                PkMatchDto(
                    size = started.size,
                    countdownEndsAt = started.countdownEndsAt,
                    seq = started.seq,
                    red = started.red,
                    blue = started.blue,
                    status = started.status,
                    winner = started.winner,
                    matchId = started.matchId,
                    endsAt = started.endsAt,
                )
            } else {
                null
            }
            // With no match to show, music polling starts and the snapshot and announcement are
            // skipped.
            startDto ?: return@let viewModel.startMusicPolling()
            viewModel.onPkSnapshot( dto = startDto, serverTime = started.serverTime, pkClientStartedAt = pkClientStartedAt )
            // This runs after the snapshot is applied. It uses startDto's fields, which come from
            // the server's match object or from the one built above.
            viewModel.announcePkStart( size = startDto.size, matchId = startDto.matchId, countdownEndsAt = startDto.countdownEndsAt, endsAt = startDto.endsAt, )
        }
    }
}
