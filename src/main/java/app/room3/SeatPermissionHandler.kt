/*
 * Seat callback that checks RECORD_AUDIO before acting. Mode 0 takes a seat by nullable index when
 * the permission is held; otherwise it sets roomState to true, keeps the index in pendingRequest
 * and asks permissionRequester for the permission. Other modes take a SeatDto: an invisible user
 * tapping a seat without a userId gets a warning, a granted permission updates the seat, and
 * otherwise the seat is kept in pendingRequest while the permission is requested.
 */
package app.room3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.listen.ErrorReporter
import com.pelvalin.app.data.net.SeatDto

class SeatPermissionHandler(private val context: Context, private val viewModel: RoomViewModel, private val permissionRequester: ErrorReporter, private val roomState: MutableState<Any?>, private val pendingRequest: MutableState<Any?>, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val seatIndex = obj as Int?
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    viewModel.takeSeat(seatIndex)
                } else {
                    // Remember the seat and ask for the microphone permission first
                    roomState.value = true
                    pendingRequest.value = seatIndex
                    permissionRequester.requestPermission(android.Manifest.permission.RECORD_AUDIO)
                }
            }
            else -> {
                val seat = obj as SeatDto
                val permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
                // Here roomState must hold a RoomUiState, or the cast throws; seats with a userId
                // skip the warning and go on to the permission check.
                if ((roomState.value as RoomUiState).isInvisible && seat.userId == null) {
                    viewModel.gorunmezUyarisi()
                } else if (permissionGranted) {
                    viewModel.onSeatUpdated(seat, false)
                } else {
                    // Unlike mode 0, roomState is not touched before the request.
                    pendingRequest.value = seat
                    permissionRequester.requestPermission(android.Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }
}
