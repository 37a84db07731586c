package app.room3

import kotlinx.coroutines.flow.update

// Oda olaylarını toplar ve her olayı ilgili işleyiciye yönlendirir.
internal suspend fun RoomViewModel.collectRoomFlow() {
    // Edges are handled one at a time, in arrival order, until the flow ends.
    agoraController.edges.collect { edge ->
            when (edge) {
                is RoomEdge.FlyBurstMulti -> spawnGiftBursts(edge.eventCode, edge.giftName, edge.animationUrl, edge.recipientIds, edge.skybox, edge.sticker, edge.light, edge.background)
                is RoomEdge.PlayMusic -> uiState.update { it.copy(dj = it.dj?.copy(trackId = edge.trackId, startMs = edge.startMs)) }
                is RoomEdge.MusicDismissed -> uiState.update { s -> if (s.dj?.source == edge.id) s.copy(dj = s.dj.copy(track = null, positionMs = 0)) else s }
                is RoomEdge.MineHit,
                is RoomEdge.GamePrompt,
                is RoomEdge.ChargeEffect -> Unit
                is RoomEdge.NeedMediaPermission -> stepAskMediaPermission()
                is RoomEdge.FlashMessage -> flash(edge.m)

                is RoomEdge.MediaConnectionFailed -> uiState.update { current ->
                    stepMediaFailed(current.myHostMicOpen, edge.kind)
                    // The new state is this last expression, so stepMediaFailed's result is not
                    // used.
                    stepMediaConnectionFailed(current, edge.kind, edge.msg)
                }
                // These edges are objects, so they are matched by equality without `is`. The
                // branches above map several edges to Unit, which ignores them.
                RoomEdge.PromotedButLiveKitFailed -> stepPromotedButLiveKitFailed()
                is RoomEdge.AutoCloseRoom -> stepAutoCloseRoom(edge.message)
                RoomEdge.LoadFollowState -> loadFollowState()
                is RoomEdge.FlashE -> stepEdgeFlash(edge.k, edge.aux)
                is RoomEdge.RobotJoined -> stepRobotJoined(edge.role)
                is RoomEdge.OpenADBS -> showAdbs(edge.payload, edge.ressContainer)

                is RoomEdge.OpenLotySS -> loadSS(edge.itemId)
                is RoomEdge.OpenStoreSS -> loadStoreItems(edge.tabKey)
            }
        }
}
