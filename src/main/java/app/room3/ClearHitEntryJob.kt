package app.room3

import kotlinx.coroutines.flow.update
import app.sound.PkSound

/** 250 ms bekler, alıcının eski vuruş emojisini kaldırıp yenisini ekler ve gerekirse ses çalar. */
class ClearHitEntryJob(
    private val viewModel: RoomViewModel,
    private val senderId: Long?,
    private val receiverId: Long?
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(250)
        // Every earlier entry for this receiver is dropped before appending, so each receiver
        // keeps one hit emoji. receiverId must be non-null.
        viewModel.giftEventsFlow.update { current ->
            current.filterNot { it.userId == receiverId!! } + SeatEmoji(senderId ?: 0L, "h:vurus", receiverId!!)
        }
        if (!viewModel.appContainer.emojiSoundMuted.value) viewModel.holder.play(PkSound.YELP)
    }
}
