/*
 * Runs until its coroutine is cancelled; a failed request leaves all values as they were and just
 * waits for the next round.
 */
package app.cylara.ui

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeydanDto
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.delay

// Polls the meydan data every 20 seconds and keeps the counts in the state and the app state.
public suspend fun MeydanSync(viewModel: AppState, primaryCount: MutableState<Int?>, secondaryCount: MutableState<Int?>): Unit {
    while (true) {
        (executeRequest { MeydanRequest(viewModel) }.getOrNull() as MeydanDto?)?.let { data: MeydanDto ->
            viewModel.meydanPrimary = data.roomId
            viewModel.meydanSecondary = data.landRoomId
            // A count is kept only when its room id is present, otherwise null.
            primaryCount.value = if (data.roomId != null) data.online else null
            secondaryCount.value = if (data.landRoomId != null) data.landOnline else null
            // The app state copies the values just set, so both match.
            viewModel.meydanPrimaryCount = primaryCount.value
            viewModel.meydanSecondaryCount = secondaryCount.value
        }
        delay(20000L)
    }
}
