package app.events

import com.pelvalin.app.data.net.WalletUpdatedEvent

/** wallet.updated as DispatchLambda kind 9 hands it on: the frame itself, whatever its currency. */
data class ClientLambda(val event: WalletUpdatedEvent) : RoomEvent
