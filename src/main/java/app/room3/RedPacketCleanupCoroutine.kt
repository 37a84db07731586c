/*
 * While vaults remain and the scope is active, expired vaults are cleared from uiState once per
 * second. A vault expires when its timestamp plus 25 seconds falls before the current time shifted
 * by serverOffsetMs. For example, a vault stamped 100000 is expired once now reaches 125001.
 * Vaults with a null timestamp never expire. Expired keys are removed from vaults and
 * vaultOutcomes and added to vaultDismissed.
 */
package app.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

private class RedPacketCleanupCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: RoomViewModel
) {
    suspend fun run(): Unit {
        if (!scope.isActive || viewModel.uiState.value.vaults.isEmpty()) return
        delay(1_000L)
        while (true) {
            val now = System.currentTimeMillis() + viewModel.uiState.value.serverOffsetMs
            viewModel.uiState.update { state ->
                val expired = state.vaults
                    .filter { p -> packetTimestamp(p)?.let { it + 25_000L < now } == true }
                    .map { vaultKey(it) }.toSet()
                // Returning the same state when nothing has expired leaves uiState unchanged.
                if (expired.isEmpty()) state
                else state.copy(
                    vaults = state.vaults.filterNot { vaultKey(it) in expired },
                    vaultOutcomes = state.vaultOutcomes - expired,
                    vaultDismissed = state.vaultDismissed + expired
                )
            }
            if (!scope.isActive || viewModel.uiState.value.vaults.isEmpty()) break
            delay(1_000L)
        }
    }
}
