/*
 * Cancels the given PK battle through the server API and returns the raw response.
 */
package app.room3

import com.pelvalin.app.data.net.PkBattleDto

class CancelPkCoroutine(
    private val viewModel: RoomViewModel,
    private val pkBattle: PkBattleDto
) {
    suspend operator fun invoke(): Any = viewModel.appContainer.api.cancelPk(pkBattle.id)
}
