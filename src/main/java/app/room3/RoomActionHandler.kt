/*
 * Runs one room action on the argument given to invoke, chosen by the action code and cast to the
 * type that code expects. Codes 0 to 2 close the picker and start a stream in a mode. Codes 3 and
 * 4 act on a seat, and 5 sends a PK invite. Any other code opens a moderator section and loads its
 * data for Pk and Bans.
 */
package app.room3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.SeatDto
import kotlinx.coroutines.launch

class RoomActionHandler(
    val viewModel: RoomViewModel,
    val pickerState: MutableState<Any?>,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Most branches cast p1 without a check, so a wrong argument type for the code throws
        // ClassCastException.
        when (action) {
            0 -> {
                pickerState.value = false; viewModel.startStream { NokaStarter(viewModel, p1 as String).run() }
            }
            1 -> {
                pickerState.value = false; viewModel.startStream(StartTarzikaModeJob(viewModel, p1 as Int))
            }
            2 -> {
                pickerState.value = false; viewModel.startStream { StartVideoMode(viewModel, p1 as Int)() }
            }
            3 -> {
                pickerState.value = null; viewModel.onSeatUpdated(p1 as SeatDto, false)
            }
            4 -> {
                pickerState.value = null; viewModel.sendChatMessage(
                    { KickSeatAction(viewModel, p1)() }, "${(p1 as SeatDto).displayName ?: "Kullanıcı"} koltuktan indirildi"
                )
            }
            5 -> {
                // The invite launches only when no PK is pending, so a tap while one is pending
                // does nothing, but the picker still closes.
                run { if (viewModel.uiState.value.pkPending == null) viewModel.viewModelScope.launch { sendPkInviteJob(viewModel, p1 as RoomListItem) } }; pickerState.value = null
            }
            6 -> {
                pickerState.value = p1 as ModeratorSection; when (p1) {
                    ModeratorSection.Pk -> viewModel.loadBattles(); ModeratorSection.Bans -> viewModel.loadMembers(); ModeratorSection.Moderators, ModeratorSection.YetkiliYasakli -> Unit
                }
            }
            else -> {
                pickerState.value = p1 as ModeratorSection; when (p1) {
                    ModeratorSection.Pk -> viewModel.loadBattles(); ModeratorSection.Bans -> viewModel.loadMembers(); ModeratorSection.Moderators, ModeratorSection.YetkiliYasakli -> Unit
                }
            }
        }
    }
}
