/*
 * On each server mute state, finds the local user's seat by the RTC session uid and decides
 * whether to stay in the Agora channel and publish the mic. If listening or talking, it joins with
 * a fresh or cached token and sets mic publishing. Otherwise it leaves the channel and, except the
 * first time, posts a message.
 */
package app.room3

import app.overlay.AgoraConfig
import kotlinx.coroutines.flow.update

internal suspend fun seatStateCollector2(viewModel: RoomViewModel) {
    var ilkKez = true
    viewModel.agoraController.muteState.collect { serverMutes ->
        val agora = viewModel.agoraController
        val seat = viewModel.uiState.value.seats.firstOrNull { it.userId == viewModel.rtcTokenState.value?.uid }
        val iAmActive = seat != null && !seat.isEmpty
        val seatForMe = seat

        val targetedLocally = seatForMe?.userId != null && seatForMe.userId in viewModel.uiState.value.susturulanlar
        val iAmCoHost = viewModel.uiState.value.isModerator

        // A moderator always listens; anyone else listens unless on an active seat with mic on. So
        // an active non-moderator with mic on who is server-muted gets neither and leaves.
        val shouldListen = iAmCoHost || !(iAmActive && seatForMe?.mic == true)
        val shouldTalk = (iAmCoHost || iAmActive) && seatForMe?.mic == true && !serverMutes && !targetedLocally

        when {
            shouldListen || shouldTalk -> {
                val session = viewModel.rtcTokenState.value!!
                val token = viewModel.rtcToken()?.rtcToken?.takeIf { it.isNotEmpty() }
                    ?: session.rtcToken.takeIf { it.isNotEmpty() }
                    ?: session.rtcToken
                agora.connect(config = AgoraConfig(
                    appId = session.mode,
                    token = token,
                    channel = viewModel.roomId.toString(),
                    uid = session.uid.toInt(),
                ), join = true)
                agora.setMicPublishing(publishMic = shouldTalk)
            }
            else -> {
                agora.leaveChannel()
                // The first time the leave branch runs, no message is shown; later leaves post
                // one.
                if (!ilkKez) {
                    viewModel.uiState.update {
                        it.copy(message = if (iAmActive) "Mikrofonunuz susturuldu" else "Mikrofonunuz kapatıldı")
                    }
                }
                ilkKez = false
            }
        }
    }
}
