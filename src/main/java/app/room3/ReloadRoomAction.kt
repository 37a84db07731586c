/*
 * Reloads only the room's red packets by delegating to the view model; no other room data is
 * refreshed.
 */
package app.room3

// ═══════════════════════════════════════════════════════════════════
// Misc / Data Refresh Extensions
// ═══════════════════════════════════════════════════════════════════

internal class ReloadRoomAction(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshRedPackets()
        return Unit
    }
}
