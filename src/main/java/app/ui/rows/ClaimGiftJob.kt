/*
 * Claims the daily rewards that were offered and turns what the server granted into one status
 * line. It calls check-in, then the drop endpoint, then the daily jeton claim. Each call is
 * wrapped by ApiErrors.executeRequest, so a failed call just adds nothing. Afterwards it resyncs
 * room state, clears the claiming flag and sets the message.
 */
package app.ui.rows

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.feature.formatGroupedNumber
import app.resources.Translations
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

suspend fun claimGiftJob(
    state: AppState,
    checkinReward: MutableIntState,
    dropReward: MutableIntState,
    jetonReward: MutableLongState,
    isClaiming: MutableState<Boolean>,
    message: MutableState<String?>
) {
    val parts = mutableListOf<String>()
    var checkinDrops = 0
    // Check-in is attempted only when dailyCheckinSync offered a positive amount.
    if (checkinReward.intValue > 0) {
        ApiErrors.executeRequest {
            checkinRequest(state)
        }.getOrNull()?.let { reward ->
            if (reward.reward > 0) parts.add("+${formatGroupedNumber(reward.reward.toLong())} \uD83D\uDC8E")
            // The reply's drop count replaces the default 0, even when it is 0 itself.
            checkinDrops = reward.drops
            if (reward.bonusJetons > 0L) parts.add("\uD83D\uDD25 +${formatGroupedNumber(reward.bonusJetons)} JeToNs")
            if (reward.bonusDrops > 0) parts.add("\uD83D\uDD25 +${reward.bonusDrops} \uD83D\uDCA7")
        }
    }
    // The drop call is made only if drops were offered and check-in granted none, so drops are not
    // counted twice. Its reply is not read: on success the offered count is shown.
    if (dropReward.intValue > 0 && checkinDrops == 0 && ApiErrors.executeRequest {
            tarzlandCenterRequest(state)
        }.isSuccess) {
        checkinDrops = dropReward.intValue
    }
    if (checkinDrops > 0) parts.add("+${checkinDrops} \uD83D\uDCA7")

    if (jetonReward.longValue > 0L) {
        ApiErrors.executeRequest {
            dailyJetonRequest(state)
        }.getOrNull()?.let { jeton ->
            parts.add("+${formatGroupedNumber(jeton.amount)} JeToNs")
        }
    }

    // Room state is resynced before the message is set, so the screen reflects the new balances.
    state.syncRoomState()
    isClaiming.value = false
    // If nothing was granted, for example because every call failed, a translated retry hint is
    // shown; otherwise the parts are joined with three spaces.
    message.value = if (parts.isEmpty()) {
        Translations.translate("Hediye şu an alınamadı. Görevler ve Cüzdan'dan tekrar dene.")
    } else {
        parts.joinToString("   ")
    }
}
