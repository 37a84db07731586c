package app.family

import com.pelvalin.app.AppState

class FetchRoomLevelsAction(
    private val owner: AppState,
) {
        /**
         * Always passes the fixed argument 50. The non-null result is returned untyped.
         */
        suspend operator fun invoke(): Any {
        return owner.api.roomLevels(50)
    }
}
