package app.room3

import kotlinx.coroutines.delay

/** Kese yağmuru bitiş bildirimi.
 * Yağmurun bitişinden kısa süre sonra durum hâlâ aynı yağmura aitse temizlenir
 * ve ilk üç sıra sistem mesajı olarak sohbete eklenir.
 */
class CoinsEndNotifier(
    private val luckyRain: KeseYagmuru,
    private val startTime: Long,
    private val viewModel: RoomViewModel,
    private val sessionId: Long,
) {
    suspend fun run() {
        // Waits until 300 ms past the rain's end, measured from startTime. For example, endTime
        // 10000 and startTime 4000 give 6300 ms.
        delay(luckyRain.bitis - startTime + 300)
        val state = viewModel.pkHolder.value ?: return
        // A newer rain may have replaced the state. Only the matching sessionId is cleared.
        if (state.rainId != sessionId) return
        viewModel.pkHolder.value = null

        val leaders = state.alanlar
            .entries.sortedByDescending { it.value as Long }
            .take(3)
        if (leaders.isNotEmpty()) {
            // Keys without an entry in names are shown raw.
            val text = "💰 Kese yağmuru bitti! " + leaders.joinToString(" · ") {
                "${state.names[it.key] ?: it.key} ${it.value}"
            }
            viewModel.pushRecentEntry(
                ChatLine(viewModel.nextSequence(), name = "", text = text, kind = MessageKind.System),
            )
        }
    }
}
