package app.room3

import app.overlay.PublisherUpdateJob
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RtcTokenDto
import kotlinx.coroutines.launch

class RtcTokenFetchJob(private val viewModel: RoomViewModel) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { rtcTokenFetch(viewModel = viewModel) }
        val dto: RtcTokenDto? = result.getOrNull()
        // Checked after the request, so a reply arriving once the flag is off is dropped.
        if (!viewModel.cylaRaFlagA) return
        // A failed fetch leaves the role and session untouched while I hold a seat; off a seat it stops publishing.
        if (dto == null && viewModel.uiState.value.mySeat != null) return
        val token = dto?.rtcToken
        val broadcaster = dto?.role == "publisher"
        viewModel.agoraController.video = broadcaster
        val sess = viewModel.agoraController.session ?: return
        sess.broadcaster = broadcaster
        sess.scope.launch { PublisherUpdateJob(sess, token, broadcaster).run() }
    }

}
