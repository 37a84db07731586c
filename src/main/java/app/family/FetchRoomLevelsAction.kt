/*
 * Loads the room level list from owner's API, always passing 50 as the roomLevels argument.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OdaLevelListesiDto

class FetchRoomLevelsAction(
    private val owner: AppState,
) {
        suspend operator fun invoke(): OdaLevelListesiDto {
        return owner.api.roomLevels(50)
    }
}
