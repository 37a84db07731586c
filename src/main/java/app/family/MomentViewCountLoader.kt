package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.apiCall

class MomentViewCountLoader(private val moment: MomentDto, private val app: PelvaLinApp?, private val viewCountState: MutableState<Int?>) {

    suspend operator fun invoke() {
        // A moment's view is recorded once per process and never for the user's own moments.
        if (moment.mine || !SessionRegistry.sessions.add(moment.id)) {
            return
        }
        // The id is already in the registry here, so without a container no later call retries.
        val container = app?.container ?: return
        // On a failed call the shown count stays as it was. Sent through the container's momentViewed (MomentViewedCoroutine,
        // the same request as viewMoment), which also hands the new count to the moments list.
        val vc = apiCall { container.momentViewed(moment).getOrThrow() }.getOrNull()
        if (vc == null) {
            SessionRegistry.sessions.remove(moment.id)
            return
        }
        viewCountState.value = vc.viewCount.toInt()
    }
}
