/*
 * Decides once per user and day whether to offer the daily gift, and fills the reward states that
 * claimGiftJob later reads. It fetches the task payload and the jeton status, and a failed fetch
 * counts as no data. From these it derives check-in, jeton and drop amounts and publishes the
 * check-in info. Only when an amount is positive is the day stored and rewardAvailable raised.
 */
package app.ui.rows

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CheckinInfo
import java.time.LocalDate

suspend fun dailyCheckinSync(
    userId: Long?,
    prefs: SharedPreferences,
    state: AppState,
    checkinReward: MutableIntState,
    jetonReward: MutableLongState,
    dropReward: MutableIntState,
    checkinInfo: MutableState<CheckinInfo?>,
    rewardAvailable: MutableState<Boolean>,
) {
    // Without a user id nothing is fetched and every state keeps its value.
    val owner = userId ?: return
    // Rewards are offered at most once per user and day; "son" keeps the last offered day
    val currentDate = "$owner:${LocalDate.now()}"
    val claimedDate = prefs.getString("son", null)
    if (claimedDate == currentDate) return

    val checkinPayload = ApiErrors.executeRequest {
        state.FetchTasks()
    }
        .getOrNull()

    val jetonDaily = ApiErrors.executeRequest {
        fetchJetons(state)
    }
        .getOrNull()

    // Check-in is offered only while rewards are unlocked and today is not yet checked in;
    // otherwise it is 0.
    val currentCheckin = checkinPayload?.takeIf { !it.rewardsLocked && !it.checkin.checkedToday }
    val checkinAvailable = currentCheckin?.checkin?.nextReward ?: 0
    checkinReward.intValue = checkinAvailable

    val jetonAvailable = if (jetonDaily?.enabled == true && jetonDaily.canClaim) {
        jetonDaily.dailyAmount
    } else {
        0L
    }
    jetonReward.longValue = jetonAvailable

    // Drops are read from the payload even when check-in itself is locked or already done.
    val dropAvailable = checkinPayload?.checkin?.drops ?: 0
    dropReward.intValue = dropAvailable
    checkinInfo.value = checkinPayload?.checkin

    // The "owner:today" key is saved only here, so a day with no rewards is fetched again on the
    // next call.
    val hasAnyDailyReward = checkinAvailable > 0 || jetonAvailable > 0L || dropAvailable > 0
    if (hasAnyDailyReward) {
        prefs.edit().putString("son", currentDate).apply()
        rewardAvailable.value = true
    }
}
