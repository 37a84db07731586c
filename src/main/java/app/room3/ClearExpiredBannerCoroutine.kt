package app.room3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Clears the current announcement after 2.3 s if it is still the one with [bannerId]. */
internal fun RoomViewModel.scheduleAnnouncementExpiry(bannerId: Long) {
    viewModelScope.launch {
        delay(2300)
        // If a newer banner has replaced this one, its own timer clears it instead.
        if (announcementQueue.value?.id == bannerId) {
            announcementQueue.value = null
        }
    }
}
