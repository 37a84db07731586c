/*
 * A single-argument callback whose mode, fixed at construction, picks how the argument is cast and
 * which RoomViewModel action runs: speaker update from a GiftTarget, emoji send, user selection, a
 * moderator update with default ModeratorPowers and a false flag, a "kirbac" emoji with a
 * direction, an image upload, a red packet grab, or remote volumes. An argument of the wrong type
 * for the mode throws ClassCastException.
 */
package app.room3

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ModeratorItem
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.RedPacketDto
import kotlinx.coroutines.launch

class RoomActionHandler2(private val viewModel: RoomViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val pick = obj as GiftTarget
                viewModel.updateSpeaker(pick.userId, pick.name)
            }
            1 -> {
                val emoji = obj as String
                viewModel.sendEmoji(emoji, null)
            }
            2 -> {
                val userId = obj as Long
                viewModel.selectUser(userId)
            }
            3 -> {
                val moderator = obj as ModeratorItem
                val powers = ModeratorPowers()
                viewModel.viewModelScope.launch(block = RoomModeratorUpdate(viewModel, false, moderator.userId, powers, moderator.displayName))
            }
            4 -> {
                val dir = obj as String
                viewModel.sendEmoji("kirbac", dir)
            }
            5 -> {
                val upUri = obj as Uri?
                if (upUri != null && !viewModel.chatEnabled) {
                    val state = viewModel.uiState
                    // An invisible user only gets a hint message and no upload starts; chatEnabled
                    // is left false.
                    if (state.value.isInvisible) {
                        while (true) {
                            val oldState = state.value
                            if (state.compareAndSet(oldState, oldState.copy(message = "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol"))) {
                                break
                            }
                        }
                        return
                    }
                    // Set before launching, so while it stays true further picks fail the check
                    // above and are ignored.
                    viewModel.chatEnabled = true
                    while (true) {
                        val oldState2 = state.value
                        if (state.compareAndSet(oldState2, oldState2.copy(message = "Resim gönderiliyor…"))) {
                            break
                        }
                    }
                    viewModel.viewModelScope.launch { ImageUploadCoroutine(viewModel, upUri).run() }
                }
            }
            6 -> {
                val packet = obj as RedPacketDto
                // The packet's last outcome is dropped before my share is grabbed.
                viewModel.addTotalCoins(packet.id)
                // Runs after addTotalCoins for the same packet id, matching the order the comment
                // above describes.
                viewModel.onRedPacket(packet)
            }
            else -> {
                // Any mode other than 0 to 6 treats the argument as remote volumes keyed by Int.
                @Suppress("UNCHECKED_CAST") val volumes = obj as Map<Int, Double>
                val holder = viewModel.agoraController.engine
                if (holder != null) {
                    holder.remoteVolumes = volumes
                    // The unchanged deafened flag is re-applied after the volume map is stored;
                    // with no engine the volumes are dropped.
                    holder.setDeafened(holder.deafened)
                }
            }
        }
    }
}
