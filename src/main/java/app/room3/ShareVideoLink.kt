/*
 * Handles pending shared text once the room has loaded. A YouTube link in that text opens the
 * video panel for users with the editRoom power; otherwise a snackbar explains why nothing
 * happened.
 */
package app.room3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import share.SharedItem
import share.consumePendingShare
import share.extractYoutubeLink

internal fun ShareVideoLink(
    scope: CoroutineScope,
    pendingShare: MutableState<SharedItem?>,
    roomState: MutableState<RoomUiState>,
    videoLinkState: MutableState<String?>,
    videoPanelVisible: MutableState<Boolean>,
    snackbarHost: SnackbarHostState,
) {
    // Both checks return before consumePendingShare is called, so the share stays pending until
    // the room detail is loaded.
    pendingShare.value ?: return
    if (roomState.value.detail == null) return
    val http = consumePendingShare() ?: return
    val youtube = extractYoutubeLink(http.text)
    val err = when {
        youtube == null -> "Payla\u015f\u0131lan metinde YouTube ba\u011flant\u0131s\u0131 yok"
        // In a non-video room, hosts of an audio_room get a different hint; everyone else gets the
        // same message.
        !roomState.value.isVideo -> {
            if (roomState.value.isHost) {
                if (roomState.value.detail?.kind == "audio_room") {
                    "\u00d6nce Oda ara\u00e7lar\u0131 \u2192 \ud83d\udcfa Video modu'nu a\u00e7, sonra yeniden payla\u015f"
                } else {
                    "Bu oda video modunda de\u011fil"
                }
            } else {
                "Bu oda video modunda de\u011fil"
            }
        }
        // Reached only with a link in a video room. Here editRoom alone decides and isHost is not
        // consulted.
        roomState.value.moderatorPowers.editRoom -> {
            videoLinkState.value = youtube
            videoPanelVisible.value = true
            null
        }
        else -> "Videoyu yaln\u0131zca oda sahibi ve oda ayar\u0131 yetkisi olan y\u00f6neticiler ekleyebilir"
    }
    if (err != null) {
        scope.launch {
            snackbarHost.showSnackbar(err)
        }
    }
}
