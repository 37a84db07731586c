package app.room3

import kotlinx.coroutines.flow.update

private suspend fun seatStateCollector2(viewModel: RoomViewModel) {
    // Suppresses the status message on the first leave, such as the initial emission when not
    // seated.
    var ilkKez = true
    viewModel.agoraController.muteState.collect { serverMutes ->
        val agora = viewModel.agoraController
        val seat = viewModel.uiState.value.seats.firstOrNull { it.userId == viewModel.auth.session.value?.userId }
        val iAmActive = seat != null && !seat.isEmpty
        val seatForMe = seat

        val targetedLocally = seatForMe?.userId != null && seatForMe.userId in viewModel.uiState.value.coMuted
        val iAmCoHost = viewModel.uiState.value.isCoHost

        // Listen unless seated with the mic on as a non-co-host; co-hosts always stay connected.
        val shouldListen = iAmCoHost || !(iAmActive && seatForMe?.mic == true)
        // Talking needs a seat or co-host role, the mic on, and neither a server mute nor a local
        // mute.
        val shouldTalk = (iAmCoHost || iAmActive) && seatForMe?.mic == true && !serverMutes && !targetedLocally

        when {
            shouldListen || shouldTalk -> {
                val session = viewModel.auth.session.value!!
                // Token order is RTC token, then session Agora token, then LiveKit token; empty
                // strings are skipped.
                val token = viewModel.rtcToken()?.token?.takeIf { it.isNotEmpty() }
                    ?: session.agoraToken.takeIf { it.isNotEmpty() }
                    ?: session.liveKitToken
                agora.connect(config = AgoraConfig(
                    appId = session.agoraAppId,
                    token = token,
                    channel = viewModel.roomId.toString(),
                    uid = session.userId.toInt(),
                ), join = true)
                agora.setMicPublishing(publishMic = shouldTalk)
            }
            else -> {
                agora.leaveChannel()
                if (!ilkKez) {
                    viewModel.uiState.update {
                        it.copy(status = if (iAmActive) "Mikrofonunuz susturuldu" else "Mikrofonunuz kapatıldı")
                    }
                }
                // Cleared only on a leave, so the connect branch never uses up the first-time
                // flag.
                ilkKez = false
            }
        }
    }
}
