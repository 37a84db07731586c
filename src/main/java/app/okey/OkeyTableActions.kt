package app.okey

import com.pelvalin.app.data.net.GiftDto

/** Callbacks of the okey table screen; a null action is not offered. */
class OkeyTableActions(
    val onSendGift: ((Long, GiftDto) -> Unit)? = null,
)
