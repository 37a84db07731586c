package app.room3

import com.pelvalin.app.AppState
import app.protocol.ProtoInputDecoder

/** Odaları en fazla 40 kayıtla yükler ve sonucu döndürür. */
internal suspend fun loadChatStateJob(appState: AppState) =
    ProtoInputDecoder.fetchRooms(appState.api, null, 40, null)
