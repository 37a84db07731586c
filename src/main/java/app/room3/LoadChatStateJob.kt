package app.room3

import com.pelvalin.app.AppState
import rooms.fetchRooms

/** Odaları en fazla 40 kayıtla yükler ve sonucu döndürür. */
internal suspend fun loadChatStateJob(appState: AppState) =
    appState.api.fetchRooms(limit = 40)
