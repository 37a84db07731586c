package app.family

import app.nav.AppNavigator
import com.pelvalin.app.data.net.GiftHistoryItem
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.GameDto

/** A row's click; [kind] fixes what [target] and [item] are: 0 opens a family, 4 the other party of a gift history row, 6 a game, through the navigator. */
class ClickAction(private val target: Any?, private val kind: Int, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as AppNavigator).openFamily((item as FamilyDto).id)
            // A gift history row opens the one who sent or got the gift.
            4 -> (target as AppNavigator).openUser((item as GiftHistoryItem).counterpart.userId)
            6 -> (target as AppNavigator).openGame((item as GameDto).code)
            // A room top-list row hands its item to the list's callback (app.agency.ListItemContent's ranking rows).
            17 -> (target as (com.pelvalin.app.data.net.RoomTopItem) -> Unit)(item as com.pelvalin.app.data.net.RoomTopItem)
            // An okey salon table opens its room (LeaderboardItemContent's table rows).
            18 -> (target as AppNavigator).openRoom((item as com.pelvalin.app.data.net.OkeySalonTable).roomId)
            // A league row opens that user (LeaderboardItemContent kind 0).
            25 -> (target as AppNavigator).openUser((item as com.pelvalin.app.data.net.LigSatiriDto).userId)
            else -> throw IllegalArgumentException("ClickAction kind $kind")
        }
    }
}
