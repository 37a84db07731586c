/*
 * Holds a finished PK battle as a RoomEvent2; EventMapper builds it only when the battle is
 * present.
 */
package app.events

import com.pelvalin.app.data.net.PkBattleDto

data class PkEnded(val battle: PkBattleDto) : RoomEvent2
